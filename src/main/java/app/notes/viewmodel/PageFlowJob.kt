/*
 * Wraps the task in a DocTagWriter built over the pageDao's database, then runs it through e_2.p
 * with that same database cast to q_2.
 */
package app.notes.viewmodel

import R1.e_2
import app.binding.addpage.ComponentHolder
import app.binding.addpage.DocTagWriter
import app.model.Task2
import app.tables.q_2
import tech.cybevel.ixdavan.db.AppDatabase

class PageFlowJob(
    private val viewModel: NoteViewModel,
    private val task: Task2
) {

    suspend fun run() {
        val txn = DocTagWriter(ComponentHolder(viewModel.pageDao.database as AppDatabase), task, 1)
        e_2.p(
            viewModel.pageDao.database as q_2,
            txn
        )
    }
}
