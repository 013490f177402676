/*
 * Handles clicks on the note detail screen: kinds 0 and 1 go back, and any other kind switches the
 * note between text and checklist form and saves it. A text note (type 0) has its editor content
 * split into lines, which become list items, and is saved as type 1. A list note has its items
 * joined back into text and is saved as type 0. Both directions first write the edited title, then
 * hand the note to the view model's saveNote.
 */
package app.notes.viewmodel

import android.view.View
import app.model.ListItem
import tech.cybevel.ixdavan.ui.notes.NoteDetailActivity
import java.util.regex.Pattern

class NoteDetailClickListener(val activity: NoteDetailActivity, val kind: Int): View.OnClickListener {
    override fun onClick(p0: View?) {
        when(kind){
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // With no note loaded, the click does nothing.
                val note = activity.note ?: return;
                if (note.type == 0){
                    note.title = activity.binding.titleEditor.text.toString();
                    note.textContent?.text = activity.binding.contentEditor.text.toString();
                    val notesList = ArrayList<ListItem>();
                    val secondPart: List<String>;
                    val pattern = Pattern.compile("\\n")
                    val input: CharSequence = activity.binding.contentEditor.text.toString()
                    val matcher = pattern.matcher(input)
                    if (!matcher.find()) {
                        secondPart = listOf(input.toString())
                    } else {
                        val parts = ArrayList<String>(10)
                        var startIndex = 0

                        // Each newline match ends one part, so "a\n\nb\n\n" gives the parts "a",
                        // "", "b", "", "".
                        do {
                            val addedPart = input.subSequence(startIndex, matcher.start()).toString()
                            parts.add(addedPart)
                            startIndex = matcher.end()
                        } while (matcher.find())

                        val remainingPart = input.subSequence(startIndex, input.length).toString()
                        parts.add(remainingPart)
                        secondPart = parts
                    }

                    // Drop trailing empty lines
                    var nonBlankParts: List<String> = emptyList()
                    if (secondPart.isNotEmpty()) {
                        // Walks back from the end to the last non-empty part and keeps everything
                        // up to it, so the example keeps "a", "", "b". If every part is empty, no
                        // parts remain.
                        val iterator = secondPart.listIterator(secondPart.size)
                        while (iterator.hasPrevious()) {
                            if (iterator.previous().length != 0) {
                                nonBlankParts = secondPart.take(iterator.nextIndex() + 1)
                                break
                            }
                        }
                    }
                    val lines = nonBlankParts.toTypedArray()

                    for (item in lines) {
                        // Empty lines in the middle are skipped too, so the example yields the
                        // items "a" and "b". Each item is created with the note's id.
                        if (item.length > 0)
                            notesList.add(ListItem(note.noteId.toLong(), item))
                    }
                    if (note.listContent!=null){
                        note.listContent!!.listItems = notesList
                    }
                    note.type = 1
                    activity.viewModel.saveNote(note)
                }else{
                    val note = activity.note ?: return;
                    note.title = activity.binding.titleEditor.getText().toString();
                    if (note.listContent!=null){
                        // The list content is rebuilt from the activity's notes through
                        // groupChildItems, while the text below comes from the adapter's items.
                        note.listContent!!.listItems = utils.AeroUtils.groupChildItems(activity.notes as List<ListItem>)
                    }
                    val textBuilder = StringBuilder();
                    val iterator = activity.listViewAdapter.items.iterator();
                    while (true) {
                        if (!iterator.hasNext()){
                            break;
                        }
                        val text = (iterator.next() as ListItem).component3().text;
                        textBuilder.append(text ?: "");
                        // A newline follows only a non-empty text that has more items after it, so
                        // the items "a", "", "b" give "a\nb".
                        if (text != null && iterator.hasNext() && text.length > 0){
                            textBuilder.append("\n");
                        }
                    };
                    if (note.textContent!=null){
                        note.textContent!!.text = textBuilder.toString();
                    }
                    note.type = 0;
                    activity.viewModel.saveNote(note);
                }
            }
        }
    }
}
