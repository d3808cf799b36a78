/*
 * Contract for injecting dependencies into a StickerSizeFragment instance.
 */
package app.editor.handlers;

public interface ActivityInjector {
    void inject(StickerSizeFragment fragment);
}
