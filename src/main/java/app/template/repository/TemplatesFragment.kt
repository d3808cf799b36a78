/*
 * Shows preset-filtered template categories and wires their user actions to the shared
 * TemplatesViewModel. Choosing a preset in the horizontal picker reloads categories, whose lists
 * flow through LiveData into categoryAdapter. Each category then loads its templates and
 * thumbnails on demand through the small callback classes. Delete and availability actions show
 * progress first and rely on their callbacks to hide it. Tapping a template checks free-tier or
 * upgrade status, then either opens the editor from the downloaded metadata, downloads it first,
 * or starts the premium screen.
 */
package app.template.repository

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics.CompositeTracker
import app.billing.BillingViewModel
import app.ui.base.BaseBindingFragment
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.android.kit.viewmodel.model.LoadingUiState
import com.design.studio.model.Board
import com.design.studio.network.ConnectivityException
import com.design.studio.persistence.gson.GsonHelper
import com.design.studio.ui.editor.EditorActivity
import com.design.studio.ui.home.template.TemplatesViewModel
import com.design.studio.ui.home.template.entity.Template
import com.google.android.material.card.MaterialCardView
import com.logo.maker.studio.R
import app.binding2.PickerListBinding as FragmentTemplatesBinding
import dialog.DialogAction
import extensions.showAlert
import files.FileUtils
import org.json.JSONException
import picker.PresetPickerAdapter
import extensions.isNetworkAvailable
import extensions.setLoading
import java.io.FileInputStream
import java.io.IOException
import com.google.gson.JsonParseException

class TemplatesFragment :  BaseBindingFragment<FragmentTemplatesBinding>() {


    private val presetAdapter by lazy {
        PresetPickerAdapter()
    }

    /**
     * The callback classes read this field directly, so it must be assigned in onViewCreated
     * before they or setSelectionMode run.
     */
    lateinit var categoryAdapter: TemplateCategoryAdapter
    /**
     * Scoped to the hosting activity, so other fragments of the same activity share these presets
     * and categories.
     */
    val viewModel: TemplatesViewModel by activityViewModels()
    private var isPresetLoading = false



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.presets.observe(viewLifecycleOwner, Observer { list ->
            presetAdapter.items = list.map { preset ->
                preset.name
            }.toMutableList()

            // With zero or one preset there is nothing to choose, so the picker is hidden.
            binding.exportSizePickerView.visibility = if (list.size <= 1) View.GONE else View.VISIBLE
        })
        binding.exportSizePickerView.setAdapter(presetAdapter)

        binding.exportSizePickerView.onSelectionChanged = { position ->
            viewModel.presets.value?.get(position)?.let { preset ->

                viewModel.loadCategories(preset, false)
            }
        }

        // The listener receives the newly centred view and the previously centred one. It styles
        // the centred card as selected and resets the other card to the normal look.
        binding.exportSizePickerView.setSelectionListener { _: Int, centerView: View?, normalView: View? ->

            context?.let { context ->
                centerView?.findViewById<TextView>(R.id.titleTextView)?.let {
                    // Styling is best-effort; failures are ignored
                    try {
                        SelectedTitleStyler(it, context).invoke()
                    } catch (e: Exception) {
                    }
                }
                centerView?.findViewById<MaterialCardView>(R.id.cardView)?.apply {
                    strokeColor = ContextCompat.getColor(context, R.color.colorPrimary)

                }
                normalView?.findViewById<TextView>(R.id.titleTextView)?.let {
                    try {
                        NormalTitleStyler(it, context).invoke()
                    } catch (e: Exception) {
                    }
                }
                normalView?.findViewById<MaterialCardView>(R.id.cardView)?.apply {
                    strokeColor = ContextCompat.getColor(context, R.color.transparent)

                }
            }
        }

        // Pull-to-refresh is disabled, and its listener does nothing.
        binding.refreshLayout.isEnabled = false
        binding.refreshLayout.setOnRefreshListener {

        }
        // The upgrade flag is read once here, so a later upgrade is not picked up by this adapter
        // instance.
        categoryAdapter = TemplateCategoryAdapter(
            requireContext(),
            BillingViewModel.loadIsUpgraded()
        )

        categoryAdapter.onCategoryItemClick = { _, _, _ ->
        }

        binding.listRecyclerView.setAdapter(categoryAdapter)

        // The loading layout is shown before the first uiState arrives, and the LoadingUiState
        // observer then shows or hides it.
        binding.loadingLayout.setLoading(true)
        viewModel.uiState.observe(viewLifecycleOwner, Observer { uiState ->
            when (uiState) {
                is LoadingUiState -> {
                    binding.loadingLayout.visibility =
                        if (uiState.isLoading) View.VISIBLE else View.GONE


                }
            }

        })

        viewModel.categories.observe(viewLifecycleOwner, Observer { list ->
            categoryAdapter.items = list
        })

        // Templates are fetched per category when the adapter asks for them.
        // CategoryTemplatesCallback stores the result and redraws that row.
        categoryAdapter.onLoadTemplates = { category ->

            viewModel.loadCollection(category, CategoryTemplatesCallback(category, this))

        }

        // If createThumbnailFile returns null, for example with no context, no download is
        // started.
        categoryAdapter.onLoadThumbnail = { collectionIndex, templateIndex ->
            val template = categoryAdapter.getTemplate(collectionIndex, templateIndex)
            val filePath = template.getThumbnailPath()

            template.createThumbnailFile(context)?.let {

                TemplatesViewModel.downloadFile(
                    filePath,
                    it,
                    ItemChangeCallback(this, collectionIndex, templateIndex)
                )
            }


        }

        // Only a confirmation dialog is shown here; the deletion runs in TemplateDeleteAction if
        // the user confirms.
        categoryAdapter.onDeleteTemplate = { collectionIndex, templateIndex ->
            val deleteAction = TemplateDeleteAction(
                this,
                collectionIndex,
                templateIndex
            )
            showAlert(
                getString(R.string.msg_delete),
                getString(R.string.label_delete),
                false,
                DialogAction(this, deleteAction)
            )

        }

        // The document reference is resolved as in TemplateDeleteAction.
        // PresetAvailabilityCallback hides the progress and reverts the flag on failure.
        categoryAdapter.onToggleAvailability = { collectionIndex, templateIndex ->
            showProgress(getString(R.string.msg_wait))
            val category = categoryAdapter.categories[collectionIndex]
            val template = categoryAdapter.getTemplate(collectionIndex, templateIndex)
            template.firebaseDocRef = template.firebaseDocRef
                ?: category.getDocumentReference(template.id)

            viewModel.setTemplateEntity(
                template,
                PresetAvailabilityCallback(template, this, collectionIndex, templateIndex)
            )
        }
        // For example, with freeItemsThreshold 3 and hasPremium false, indexes 0–2 are free and
        // index 3 needs an upgrade. A category whose inner adapter is null or has hasPremium set
        // offers no free items.
        categoryAdapter.onTemplateClick = { collectionIndex, templateIndex ->



            val template = categoryAdapter.getTemplate(collectionIndex, templateIndex)

            val category = categoryAdapter.adapters[collectionIndex]
            // Templates below the category's threshold are free
            val isFree = category != null && templateIndex < category.freeItemsThreshold && !category.hasPremium
            CompositeTracker.trackTemplateSelect(
                template, isFree
            )
            if (isFree || BillingViewModel.loadIsUpgraded()) {
                // Downloaded templates open directly; otherwise the metadata is fetched first, and
                // openEditor is called after it arrives.
                if (template.isDownloaded(context)) {

                    openEditor(template)

                } else downloadTemplate(template)

            } else {
                BillingViewModel.startPremiumActivity(requireContext())
            }




        }
        // Starts the first load of presets and categories once every observer and adapter callback
        // is in place.
        viewModel.refresh(false)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTemplatesBinding {
        return FragmentTemplatesBinding.inflate(inflater, container, false)
    }

    override fun setSelectionMode(enabled: Boolean) {
        categoryAdapter.run {
            // The full redraw happens only on an actual change, so repeated calls with the same
            // value do nothing.
            val changed = this.selectionMode != enabled
            this.selectionMode = enabled
            if (changed) {
                notifyDataSetChanged()
            }
        }
    }

    fun downloadTemplate(t: Template) {
        // The null check runs first, so requireContext is only called while the fragment is
        // attached.
        if (context == null || !isNetworkAvailable(
                requireContext()
            )
        ) {

            showError(getString(R.string.error_connectivity))
            return
        }
        val firebaseRef = t.getMetadataPath()
        // If the metadata file cannot be created, the method returns silently without showing
        // progress.
        t.createMetadataFile(context)?.let {
            showProgress(getString(R.string.msg_downloading_template))
            TemplatesViewModel.downloadFile(
                firebaseRef,
                it
            ) { e: Exception? ->
                if (e == null) {
                    // Progress is hidden before the editor is opened.
                    hideProgress()
                    openEditor(t)
                } else {
                    val message = if (e is ConnectivityException) {
                        context?.getString(R.string.error_connectivity)
                    } else {
                        context?.getString(R.string.error_general)
                    }
                    showError(message ?: "Something went wrong")
                }
            }


        }
    }

    fun openEditor(template: Template) {
        // Without a metadata file there is nothing to read, so the method returns without any
        // message.
        val metaDataFile = template.getMetaDataFile(context) ?: return
        // The whole file is read into a UTF-8 string. A read failure is only logged, and json
        // stays null, so nothing further happens.
        val json: String? = try {
            FileUtils.checkFile(metaDataFile)
            FileInputStream(metaDataFile).use { stream ->
                val bytes = ByteArray(stream.available())
                stream.read(bytes)
                String(bytes, Charsets.UTF_8)
            }
        } catch (e: IOException) {
            Log.e("TAG", "Error in Reading: " + e.localizedMessage)
            null
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
        if (json != null) {
            // Gson's syntax errors extend JsonParseException, so malformed content shows the
            // general error and stops here.
            val parsed = try {
                GsonHelper.getGson().fromJson(json, Board::class.java)
            } catch (e: JsonParseException) {
                Log.e("TAG", "Error in Parsing: " + e.localizedMessage)
                showError(context?.getString(R.string.error_general) ?: "Something went wrong")
                return
            }
            // Gson returns null for empty input, and then the template is downloaded again instead
            // of opening the editor.
            parsed?.let { board ->
                context?.let {
                    // The board is handed over through a static field on EditorActivity, so it
                    // must be set before the activity starts.
                    EditorActivity.board = board
                    it.startActivity(Intent(it, EditorActivity::class.java))
                }
            } ?: downloadTemplate(template)
        }
    }
    companion object { const val MAX_SAMPLE_COUNT = 0 }
}
