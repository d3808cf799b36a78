/*
 * Shows a picker of web fonts for the text sticker being edited, with a strip of categories above
 * it that filters the list, a search box, a retry button and a button that opens a document
 * picker. Each category choice or search goes to FontsViewModel, whose fonts LiveData rebuilds the
 * adapter, and whose uiState drives the loading and error views. Picking a font records the move
 * so it can be undone, and the font is handed to fontSelectionListener. Whenever the fonts or the
 * sticker in EditorViewModel change, the picker scrolls back to the sticker's current font and
 * variant.
 */
package app.editor.fonts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.android.kit.viewmodel.model.ExceptionUiState
import com.android.kit.viewmodel.model.LoadingUiState
import com.android.kit.viewmodel.model.UiState
import com.design.studio.model.google.FontGoogle
import com.design.studio.model.sticker.StickerTextData
import com.design.studio.ui.editor.EditorViewModel
import com.design.studio.ui.editor.text.font.FontsViewModel
import com.logo.maker.studio.R
import com.oblemex.PickerRecyclerView

import dagger.hilt.android.internal.managers.ViewComponentManager

import app.ui.adapter.ColorAdapter
import app.dialogs.ActionClickListener
import app.binding2.PickerEditorBinding
import app.editor.fonts.BaseBindingFragment
import extensions.log
import extensions.visible
import undo.PendingActions as ActionHistory
import sticker.StickerTextView as TextSticker
import app.editor.text.FontSelectionListener

class FontsFragment : BaseBindingFragment<PickerEditorBinding>() {

    private lateinit var pickerView: PickerRecyclerView
    val editorViewModel: EditorViewModel by activityViewModels()
    val fontsViewModel: FontsViewModel by viewModels()
    lateinit var fontsAdapter: FontsAdapter

    var fontSelectionListener: FontSelectionListener? = null

    /**
     * The position of "All": 1 while Recommended occupies index 0, else 0; set with the strip.
     */
    @JvmField var allCategoryIndex = 1
    /**
     * Index of the font last centred in the picker; setSelectedPosition compares against it to
     * skip repeats and to know where an undo should return.
     */
    private var selectedIndex = 0
    /**
     * Decides whether a picker selection goes through setSelectedPosition and is recorded; an undo
     * clears it before moving back.
     */
    private var scrollEnabled = true
    /**
     * Hold the last subset and category sent to loadFonts, so the retry button repeats that same
     * request.
     */
    var subset: String = ""
    var category: String = ""

    private var fontList: List<FontGoogle> = ArrayList()

    /**
     * Built lazily on first use in onViewCreated, so the Recommended entry is added only if a
     * recommendation exists at that moment; later changes to it do not rebuild the strip.
     */
    private val categoryNames: ColorAdapter by lazy {
        ColorAdapter().apply {
            items = (
                mutableListOf(
                    getString(R.string.category_all),
                    getString(R.string.category_serif),
                    getString(R.string.category_display),
                    getString(R.string.category_handwriting),
                    getString(R.string.category_monospace),
                    getString(R.string.category_arabic),
                    getString(R.string.category_bengali),
                    getString(R.string.category_chinese),
                    getString(R.string.category_cyrillic),
                    getString(R.string.category_devanagari),
                    getString(R.string.category_greek),
                    getString(R.string.category_gujarati),
                    getString(R.string.category_gurmukhi),
                    getString(R.string.category_hebrew),
                    getString(R.string.category_japanese),
                    getString(R.string.category_kannada),
                    getString(R.string.category_khmer),
                    getString(R.string.category_korean),
                    getString(R.string.category_latin),
                    getString(R.string.category_malayalam),
                    getString(R.string.category_myanmar),
                    getString(R.string.category_oriya),
                    getString(R.string.category_sinhala),
                    getString(R.string.category_tamil),
                    getString(R.string.category_telugu),
                    getString(R.string.category_thai),
                    getString(R.string.category_tibetan),
                    getString(R.string.category_vietnamese)
                ).apply {
                    if (editorViewModel.recommendation.value != null) {
                        add(0, getString(R.string.category_recommended))
                    }
                }
            )
        }
    }

    /**
     * Finds the first font whose family matches, centres the picker on it and copies the sticker's
     * variant index into the adapter item. A null variant index becomes 0. If no family matches,
     * nothing changes.
     */
    private fun selectFontInPicker(font: FontGoogle) {
        fontList.forEach { searchFont ->
            if (searchFont.family == font.family) {
                selectedIndex = fontList.indexOf(searchFont)
                pickerView.scrollToPosition(selectedIndex)
                val variantIndex = font.selectedVariantIndex ?: 0
                fontsAdapter.items[selectedIndex].selectedVariantIndex = variantIndex

                // The variant row can only be scrolled if that item's view is laid out; if the
                // layout manager has no view at that position, only the stored index is updated.
                fontsAdapter.recyclerView?.layoutManager?.findViewByPosition(selectedIndex)
                    ?.let { view ->
                        view.findViewById<PickerRecyclerView>(R.id.variantsPicker)
                            ?.smoothScrollToPosition(variantIndex)
                    }
                // Stops at the first match, so a family listed twice is only selected at its first
                // position.
                return
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // 11 is the request code that the save button passes to startActivityForResult; other
        // codes and cancelled results are ignored.
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                data?.data?.let {
                    // Keeps read access to the chosen URI after this session ends, instead of only
                    // for the returned intent.
                    activity?.contentResolver?.takePersistableUriPermission(
                        it,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    val message = "Font Copied: ${it.path}"
                    context?.let { ctx ->
                        Toast.makeText(ctx, message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchButton.setOnClickListener {
            SearchClickListener(this, 0).onClick(it)
        }

        binding.clearButton.setOnClickListener(ActionClickListener(10, this))

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Every edit sends the whole current text to the search, including an empty string
                // when the box is cleared or the editable is null.
                fontsViewModel.searchFonts(editable?.toString() ?: "")
            }
        })

        binding.loadingLayout.visible(true)

        binding.retryButton.setOnClickListener {
            // Uses the stored subset and category, so a retry after an error repeats whichever
            // filter failed.
            loadFonts(subset, category)
        }

        binding.categoryPicker.setAdapter(categoryNames)
        // Finds All by its label, giving 1 when Recommended was inserted first and 0 otherwise.
        allCategoryIndex = categoryNames.items.indexOf(getString(R.string.category_all))
        binding.categoryPicker.selectionListener = { position: Int ->
            when (position) {
                // With a recommendation, All is 1 and this matches position 0. Without one, All is
                // 0 and this would need position -1, which is no item index, so the branch cannot
                // fire.
                allCategoryIndex - 1 -> { // RECOMMENDED
                    fontsViewModel.fetchRecommended(
                        editorViewModel.recommendation.value?.fonts ?: emptyList()
                    )
                }

                allCategoryIndex -> {
                    loadFonts("", "")
                }

                in allCategoryIndex + 1..allCategoryIndex + 4 -> { // Style categories
                    // The four style names follow All; the
                    // lowercased label is what gets passed on as the category.
                    val selectedCategory = categoryNames.items[position].lowercase()
                    // Example with Recommended present: All is 1, so positions 2 to 5 (Serif,
                    // Display, Handwriting, Monospace) land here and Serif loads with category
                    // "serif".
                    loadFonts("", selectedCategory)
                }

                else -> { // Language subsets
                    // Every position after the four styles is a script; with Recommended present,
                    // position 6 (Arabic) loads the subset made from its lowercased label.
                    val selectedSubset = categoryNames.items[position].lowercase()
                    loadFonts(selectedSubset, "")
                }
            }
        }

        pickerView = binding.pickerRecyclerView
        // When scrolling stops, the adapter's own scroll flag is cleared; the next selection sets
        // it again before refreshing every row.
        pickerView.onScrollStopped = {
            fontsAdapter.scrollEnabled = false
        }
        pickerView.selectionListener = { fontPos: Int ->
            if (scrollEnabled) {
                // Records the move in undo history only while scrollEnabled is set, so moves that
                // come from an undo are not recorded again.
                setSelectedPosition(fontPos, true)
            }
            fontsAdapter.scrollEnabled = true
            fontsAdapter.notifyDataSetChanged()

            fontSelectionListener?.onFontSelected(fontsAdapter.items[fontPos].copy())
            log("FontIndex:$fontPos", this)
        }
        pickerView.itemSelectedListener = { _, _, _ -> }

        // Opens on the recommended fonts when the editor has a recommendation, otherwise on the
        // full list with no filter.
        val recommended = editorViewModel.recommendation.value?.fonts
        if (recommended == null) {
            loadFonts("", "")
        } else {
            fontsViewModel.fetchRecommended(recommended)
        }

        binding.saveButton.setOnClickListener {
            // Any file may be picked; the result comes back to onActivityResult with request 11.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            // This generic binary type with CATEGORY_OPENABLE limits the picker to files that can
            // be opened as a stream.
            intent.type = "application/octet-stream"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, 11)
        }

        fontsViewModel.uiState.observe(viewLifecycleOwner) { state: UiState? ->
            if (state is LoadingUiState) {
                // Loading swaps the search button for the spinner and hides any old error; the
                // error view is shown only by an ExceptionUiState, with a fallback string when
                // that state has no message.
                binding.loadingLayout.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                binding.searchButton.visibility = if (state.isLoading) View.GONE else View.VISIBLE

                if (state.isLoading) {
                    binding.errorLayout.visibility = View.GONE
                }
            } else if (state is ExceptionUiState) {
                binding.errorLayout.visibility = View.VISIBLE
                binding.errorText.text = state.getLocalizedMessage()
                    ?: getString(R.string.error_loading_fonts)
            }
        }
        fontsViewModel.fonts.observe(viewLifecycleOwner) { fonts: List<FontGoogle> ->
            binding.contentViewGroup.visibility = View.VISIBLE
            fontList = fonts
            context?.also { ctx ->
                fontsAdapter = FontsAdapter(ctx as ViewComponentManager.FragmentContextWrapper, fontList) {}
                pickerView.adapter = fontsAdapter
                // Variant changes send the list's own font object, while picker selections send a
                // copy() of the adapter item.
                fontsAdapter.onVariantSelected = { position: Int, _: Int ->
                    val font = fontList[position]
                    fontSelectionListener?.onFontSelected(font)
                }
            }

            // After a reload, the picker jumps back to the sticker's font if that font is in the
            // new list; stickers that are not text stickers are skipped.
            val font = ((editorViewModel.stickerData.value as? TextSticker)?.data as StickerTextData?)?.font
            if (font != null) {
                selectFontInPicker(font)
            }
        }

        // Follows the sticker that is selected in the editor, so the picker tracks the font each
        // time the sticker data changes.
        editorViewModel.stickerData.observe(viewLifecycleOwner) { sticker ->
            ((sticker as? TextSticker)?.data as StickerTextData?)?.font?.let { font ->
                selectFontInPicker(font)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): PickerEditorBinding {
        return PickerEditorBinding.inflate(inflater)
    }

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Returns early when the position has not changed, so no scroll happens and nothing is pushed
     * to history. Otherwise it saves the old index for the undo action, and the undo clears
     * scrollEnabled and moves back without recording a new entry.
     */
    fun setSelectedPosition(position: Int, addToHistory: Boolean) {
        val previous = selectedIndex
        if (previous == position) return
        selectedIndex = position

        binding.pickerRecyclerView.apply {
            smoothScrollToPosition(selectedIndex)
        }
        log("record:$position", this)
        // Lets the selection be undone by going back to the previous font
        ActionHistory.push(addToHistory) {
            scrollEnabled = false
            setSelectedPosition(previous, false)
        }
        // Set again at the end, so after an undo step picker selections are recorded again.
        scrollEnabled = true
    }

    fun loadFonts(
        subset: String,
        category: String
    ) {
        // Stored before the request, so retry uses these values even if this request fails.
        this.subset = subset
        this.category = category
        fontsViewModel.loadFonts(subset, category)
    }
}
