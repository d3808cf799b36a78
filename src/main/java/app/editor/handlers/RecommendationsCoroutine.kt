package app.editor.handlers

import com.design.studio.ui.editor.EditorViewModel

/**
 * Coroutine to fetch recommendations for search.
 *
 * @param searchText The search query.
 */
suspend fun EditorViewModel.fetchRecommendations(
  searchText: String) {
  // Publishes only after the repository call returns, once per search.
  mutableRecommendation.value = assetRepository.recommendations(searchText)
}
