/*
 * Rescales every sticker on a BoardView from the coordinate space given by scaleX and scaleY to
 * the view's current width and height, then stores that size on the board model. run derives one
 * horizontal and one vertical ratio and applies them to each sticker's position and size. For
 * StickerModel stickers it also scales the stroke and corner radii, and for StickerTextData
 * stickers the shadow offsets, stroke, spacing and padding. Each sticker is then added back to the
 * view, and the board's model size is updated only after the loop.
 */
package app.studio.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.design.studio.model.sticker.StickerData;
import com.design.studio.model.sticker.StickerTextData;
import com.design.studio.view.BoardView;
import com.logo.maker.studio.R;

import sticker.StickerModel;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class BoardRescaleTask implements Runnable {

   public final BoardView board;
   public final float scaleX;
   public final float scaleY;

   public BoardRescaleTask(final BoardView board, final float scaleX, final float scaleY) {
      this.board = board;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
   }

   @Override
   public final void run() {
      // Ratios are new size over old: a 1080-pixel-wide view with scaleX 540 gives ratioX 2.0,
      // which doubles x and width. Both ratios are computed before the guard below, so a zero
      // scale gives an infinite or NaN ratio that is never applied.
      final var ratioX = this.board.getWidth() / this.scaleX;
      final var ratioY = this.board.getHeight() / this.scaleY;

      for (final StickerData el : this.board.getBoard().getStickers()) {
         // The check sits inside the loop. When the view is not yet laid out or a scale is not
         // positive, each sticker is left unscaled but is still re-added below.
         if (this.board.getWidth() > 0 && this.board.getHeight() > 0 && this.scaleX > 0.0f && this.scaleY > 0.0f) {
            el.setX(el.getX() * ratioX);
            el.setY(el.getY() * ratioY);
            el.setWidth(el.getWidth() * ratioX);
            el.setHeight(el.getHeight() * ratioY);
            if (el instanceof StickerModel) {
               var stickerData = (StickerModel) el;
               // Stroke width and radii use ratioX alone, and the stroke is truncated to an int,
               // so a width of 3 scaled by 1.5 becomes 4.
               stickerData.getDrawable().setStrokeWidth((int) (stickerData.getDrawable().getStrokeWidth() * ratioX));
               final var drawableData = stickerData.getDrawable();
               final var radii = stickerData.getDrawable().getRadii();
               // Radii are scaled into a boxed list and then copied back into a new float array of
               // the same length, which replaces the drawable's radii.
               final var arrayList = new ArrayList<Float>(radii.length);
               for (final var radius : radii) {
                  arrayList.add(radius * ratioX);
               }

               final var scaledRadii = new float[arrayList.size()];
               final var iterator = arrayList.iterator();
               var i = 0;
               while (iterator.hasNext()) {
                  scaledRadii[i] = iterator.next();
                  i++;
               }

               drawableData.setRadii(scaledRadii);
            }

            // Shadow offsets follow their axis, with dx scaled by ratioX and dy by ratioY; a null
            // outer or inner shadow is left untouched.
            if (el instanceof StickerTextData) {
               final var outer = el.getOuterShadow();
               if (outer != null) {
                  final var outerForDx = el.getOuterShadow();
                  if (outerForDx != null) {
                     outerForDx.setDx(outer.getDx() * ratioX);
                  }

                  final var outerForDy = el.getOuterShadow();
                  if (outerForDy != null) {
                     outerForDy.setDy(outer.getDy() * ratioY);
                  }
               }

               final var textData = (StickerTextData) el;
               final var inner = textData.getInnerShadow();
               if (inner != null) {
                  final var innerForDx = textData.getInnerShadow();
                  if (innerForDx != null) {
                     innerForDx.setDx(inner.getDx() * ratioX);
                  }

                  final var innerForDy = textData.getInnerShadow();
                  if (innerForDy != null) {
                     innerForDy.setDy(inner.getDy() * ratioY);
                  }
               }

               // The stroke width is truncated to an int, like the shape stroke. Character spacing
               // runs horizontally and uses ratioX, while line spacing is vertical and uses
               // ratioY.
               textData.getStroke().setWidth((int) (textData.getStroke().getWidth() * ratioX));
               textData.setCharacterSpacing(textData.getCharacterSpacing() * ratioX);
               textData.setLineSpacing(textData.getLineSpacing() * ratioY);
               final var currentPadding = textData.getPadding();

               // Missing or empty padding becomes the default dimension on all four sides,
               // unscaled. Existing padding is scaled by ratioX, and each product is truncated to an
               // int.
               if (currentPadding == null || currentPadding.isEmpty()) {
                  final var dimensionPixelSize = board.getResources().getDimensionPixelSize(R.dimen.sticker_text_padding);
                  textData.setPadding(CollectionsKt.arrayListOf(new Integer[]{dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize}));
               } else {
                  final var padding = textData.getPadding();
                  Intrinsics.checkNotNull(padding);
                  final ArrayList<Integer> scaledPadding = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(padding, 10));
                  for (final Object value : padding) {
                     scaledPadding.add((int) (((Number) value).intValue() * ratioX));
                  }
                  textData.setPadding(scaledPadding);
               }
            }
         }

         // This runs for every sticker, scaled or not, so the view is filled again from the board
         // model's sticker list.
         this.board.addSticker(el, false, false, false);
      }

      // The model size is written only after all stickers are converted, so it describes the space
      // the stickers are now in.
      this.board.getBoard().setWidth(this.board.getWidth());
      this.board.getBoard().setHeight(this.board.getHeight());
   }
}
