/*
 * Shows saved drafts in a grid and routes their actions. A tile tap opens the editor for that
 * board id, with EditorResultHandler waiting on the result. Delete and duplicate from the popup go
 * to the activity-scoped DraftsViewModel, and scroll direction is reported through
 * onBoardSelected. The list arrives in onResume, where DraftsListObserver fills boards and the
 * adapter and toggles the empty placeholder. adapter is only assigned in onViewCreated, so
 * anything touching it, including the observer and setItemsEnabled, must run after that.
 */
package app.drafts

import android.content.Intent
import app.ui.base.BaseBindingFragment
import analytics.CompositeTracker
import com.design.studio.ui.boards.presets.PresetsActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding2.ConstraintRecyclerBinding
import app.ui.binding.Direction
import app.ui.binding.GridItemDecoration
import app.ui.binding.ScrollDirectionListener
import com.design.studio.model.Board
import com.design.studio.ui.editor.EditorActivity
import com.design.studio.ui.home.draft.DraftsViewModel
import com.logo.maker.studio.R

open class DraftsFragment : BaseBindingFragment<ConstraintRecyclerBinding>() {

    var onBoardSelected: ((Direction)->Unit)? = null
    private val viewModel by activityViewModels<DraftsViewModel>()
    /** Each getBoards() call makes a new LiveData, so the one observed is kept to be unhooked. */
    private val boardsData by lazy { viewModel.drafts.getBoards() }
    lateinit var adapter: DraftsAdapter
    /**
     * Replaced wholesale by DraftsListObserver on each emission and patched in place by
     * EditorResultHandler; the adapter is given this same list.
     */
    var boards: MutableList<Board> = mutableListOf()

    companion object {
        val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getInt("LAYOUT_TYPE")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Column count from resources, so the grid spacing matches the layout's span.
        val span = resources.getInteger(R.integer.boards_span)
        binding.recyclerView.addItemDecoration(GridItemDecoration(requireContext(), span))

        adapter = DraftsAdapter(requireContext()){ board, _, _ ->
            val intent = Intent(requireContext(), EditorActivity::class.java)
            intent.putExtra("BOARD_ID", board.id)
            // The result goes to EditorResultHandler, which swaps the edited board into boards by
            // id.
            launchForResult(intent, EditorResultHandler(this))
        }
        binding.recyclerView.setAdapter(adapter)

        adapter.onItemClick = {
            viewModel.delete(it)
        }

        adapter.onDuplicate = {
            viewModel.duplicate(it)
        }
        binding.recyclerView.addOnScrollListener(ScrollDirectionListener { onBoardSelected?.invoke(it) })
    }

    override fun onResume() {
        super.onResume()
        val noDraftPlaceholder = binding.noDraftPlaceholder
        // Hidden until the first emission; DraftsListObserver shows it again only for an empty
        // list.
        noDraftPlaceholder.root.visibility = View.GONE
        val observer = DraftsListObserver(this, noDraftPlaceholder)
        // Clearing first keeps exactly one observer across repeated resumes; otherwise each
        // onResume would add another, and every emission would be applied several times.
        boardsData.removeObservers(viewLifecycleOwner)
        boardsData.observe(viewLifecycleOwner) { observer(it) }
    }

    /** Starts a new design: opens the canvas presets. */
    fun createBoard() {
        startActivity(Intent(requireContext(), PresetsActivity::class.java))
        CompositeTracker.trackCreateBoard()
    }

    override fun setItemsEnabled(enable: Boolean){
        // The full rebind runs only when the flag actually flips, e.g. calling with true twice
        // refreshes once.
        val c = adapter.enabled != enable
        adapter.enabled = enable
        if(c) adapter.notifyDataSetChanged()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintRecyclerBinding =
        ConstraintRecyclerBinding.inflate(inflater, container, false)
}
