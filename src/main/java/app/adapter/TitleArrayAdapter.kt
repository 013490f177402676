/*
 * Shows Tag titles in a filterable list, reading rows from items rather than from the data handed
 * to ArrayAdapter. layoutContext, titles and items are lateinit, so the caller must set them
 * before getCount or getView runs.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import app.R
import app.filter.TypedFilter
import app.model.Tag

class TitleArrayAdapter(context: Context, layout: Int, resId: Int, data: List<Tag>) :
    ArrayAdapter<Tag?>(context, layout, resId, data) {

    lateinit var layoutContext: Context
    lateinit var titles: ArrayList<Tag>

    lateinit var items: List<Tag>


    override fun getCount(): Int {
        return items.size
    }



    /**
     * Returns a new TypedFilter over this adapter on each call.
     */
    override fun getFilter(): Filter = TypedFilter(this, 2)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // Inflates title_filter_row only when no view is offered for reuse; a reused view must
        // already contain title_label.
        if (convertView == null) {
            val inflater =
                layoutContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.title_filter_row, parent, false)
        }

        val item = items[position]
        val textLabel = convertView?.findViewById<View>(R.id.title_label) as TextView
        textLabel.text = item.title
        return convertView
    }
}
