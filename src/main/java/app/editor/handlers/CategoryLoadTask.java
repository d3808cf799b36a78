/*
 * Deferred task that exports the editor board as a bitmap and passes the result, with the category
 * list and default template index, to a TemplateBitmapHandler.
 */
package app.editor.handlers;

import kotlin.jvm.internal.Intrinsics;

import com.design.studio.ui.editor.EditorActivity;

import java.util.ArrayList;

public final class CategoryLoadTask implements Runnable {
    public final EditorActivity activity;
    public final ArrayList categories;
    /**
     * Carried unchanged into TemplateBitmapHandler; this class never reads or bounds-checks it.
     */
    public final int defaultTemplateIndex;

    public CategoryLoadTask(EditorActivity activity, ArrayList categories, int defaultTemplateIndex) {
        this.activity = activity;
        this.categories = categories;
        this.defaultTemplateIndex = defaultTemplateIndex;
    }

    @Override
    public final void run() {
        EditorActivity editorActivity = this.activity;
        ArrayList categories = this.categories;
        int defaultTemplateIndex = this.defaultTemplateIndex;
        // Either check throws before the export starts if the captured activity or list is null.
        Intrinsics.checkNotNullParameter(editorActivity, "this$0");
        Intrinsics.checkNotNullParameter(categories, "$categories");
        // The false argument is the flag that EditorPostRunnable's share and export paths pass as
        // true.
        editorActivity.getBoardView().exportBitmap(new TemplateBitmapHandler(editorActivity, categories, defaultTemplateIndex), false);
    }
}
