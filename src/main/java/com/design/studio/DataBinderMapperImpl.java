/*
 * Turns Android data-binding layout resource ids into generated binding objects for views that
 * have already been inflated. A static table maps each R.layout id to an index from 1 to 78.
 * getDataBinder switches on that index, checks that the root view's tag is exactly the
 * "layout/<name>_0" string for that layout, and builds the matching binding class from the
 * component and view. When the index is 0 the layout is not in the table, so both overloads return
 * null and the layout is left to the mappers from collectDependencies. A known index whose tag
 * does not match throws instead of returning null.
 */
package com.design.studio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.logo.maker.studio.R;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

import app.binding2.AboutAppBinding;
import app.binding2.EditorBinding;
import app.binding2.ContentEditorBinding;
import app.binding2.HomeBinding;
import app.binding2.ImageShowBinding;
import app.binding2.SearchBinding;
import app.binding2.ToolbarContainerBinding;
import app.binding2.UnsplashPickerActivityBinding;
import app.binding2.PricingScreenBinding;
import app.binding2.SubscriptionPlansBinding;
import app.binding2.MainScreenBinding;
import app.binding2.BoardEditorBindingImpl;
import app.binding2.SocialLoginBinding;
import app.binding2.SignInBinding;
import app.binding2.ToolbarPagerBinding;
import app.binding2.MainContainerBinding;
import app.binding2.FragmentToolbarBinding;
import app.binding2.EditorActivityBinding;
import app.binding2.MenuBindingImpl;
import app.binding2.CaseButtonBinding;
import app.binding2.BannerAdBinding;
import app.binding2.ColorPickerBinding;
import app.binding2.PickerBinding2;
import app.binding2.PickerBinding3;
import app.binding2.RecyclerPermissionBinding;
import app.binding2.GradientPickerFragmentBinding;
import app.binding2.PhotoGridBinding;
import app.binding2.ImageSourceSheetBinding;
import app.binding2.TemplateDownloadBinding;
import app.binding2.FragmentNudgeBinding;
import app.binding2.SeekBarBinding;
import app.binding2.FramePickerBinding;
import app.binding2.TextButtonsBinding;
import app.binding2.ShapeEditorBinding;
import app.binding2.SeekBarPairBinding;
import app.binding2.DownloadBinding;
import app.binding2.ScalerBinding;
import app.binding2.PickerBinding4;
import app.binding2.CategoryPickerFragmentBinding;
import app.binding2.PresetPickerBinding;
import app.binding2.JoystickPanelBinding;
import app.binding2.ScalerLayoutBinding;
import app.binding2.StrokeStyleBinding;
import app.binding2.CategoryPickerBinding;
import app.binding2.RecyclerViewBinding;
import app.binding2.BoardGridItemBinding;
import app.binding2.BoardThumbBinding;
import app.binding2.ExportSizeBinding;
import app.binding2.CardTextBinding;
import app.binding2.PlaceHolderBinding;
import app.binding2.BoardItemBinding2;
import app.binding2.FeatureItemBinding;
import app.binding2.ImageCardItemBinding;
import app.binding2.VariantsPickerBinding;
import app.binding2.TitleTextItemBinding;
import app.binding2.ImageCategoryItemBindingImpl;
import app.binding2.CheckableImageBinding;
import app.binding2.StickerItemBinding;
import app.binding2.ZoomImageBinding;
import app.binding2.ItemTemplateBinding;
import app.binding2.PresetListBinding;
import app.binding2.PresetImageItemBinding;
import app.binding2.ColorCardBinding;
import app.binding2.ContentCollectionBinding;
import app.binding2.StockFrameItemBinding;
import app.binding2.StockBackgroundItemBinding;
import app.binding2.StockBackgroundSimpleBinding;
import app.binding2.TemplateItemBinding;
import app.binding2.LockedImageItemBinding;
import app.binding2.BoardViewBinding2;
import app.binding2.TemplateCategoryItemBindingImpl;
import app.binding2.TemplateCardBinding;
import app.binding2.MaterialCardBinding;
import app.binding2.TextureItemBinding;
import app.binding2.ColorItemBinding;
import app.binding2.CreateCaptionBinding;
import app.binding2.RequireLoginBinding;

/**
 * Mapper for this module's layouts. It keeps no instance fields, so every instance behaves the
 * same. All lookup data sits in the static layoutIds table, which is filled once when the class is
 * initialised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal binding indices used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(78);

  static {
    // Class initialisation finishes this block before any getDataBinder call can read the table.
    // Each index put here must equal a case label in getDataBinder: activity_about is put as 1,
    // and case 1 checks for "layout/activity_about_0". The capacity of 78 given above equals the
    // number of entries put, so the array does not grow while it is filled.
    layoutIds.put(R.layout.activity_about, 1);
    // Indices rise with the ascending order of the layout names in this block. Inserting a layout
    // in the middle and renumbering the entries after it would also require renumbering every
    // matching case label in both getDataBinder overloads.
    layoutIds.put(R.layout.activity_edit_text, 2);
    layoutIds.put(R.layout.activity_editor, 3);
    layoutIds.put(R.layout.activity_home, 4);
    layoutIds.put(R.layout.activity_image_show, 5);
    layoutIds.put(R.layout.activity_images, 6);
    layoutIds.put(R.layout.activity_logo_collection, 7);
    layoutIds.put(R.layout.activity_picker, 8);
    layoutIds.put(R.layout.activity_premium, 9);
    layoutIds.put(R.layout.activity_premium_non_purchaser, 10);
    layoutIds.put(R.layout.activity_preset_backgrounds, 11);
    layoutIds.put(R.layout.activity_presets, 12);
    layoutIds.put(R.layout.activity_sign_in, 13);
    layoutIds.put(R.layout.activity_sign_up, 14);
    layoutIds.put(R.layout.activity_soft_logo_template, 15);
    layoutIds.put(R.layout.activity_stock_background, 16);
    layoutIds.put(R.layout.activity_stock_frame, 17);
    // The content_ and dialog_ layouts take 18 to 20, between the activity_ layouts (1 to 17) and
    // the fragment_ layouts (21 to 46). They are handled by the first switch like every index up
    // to 50.
    layoutIds.put(R.layout.content_editor, 18);
    layoutIds.put(R.layout.content_presets, 19);
    layoutIds.put(R.layout.dialog_export_options, 20);
    // The fragment_ layouts take 21 to 46. Each one gets exactly one case in the first switch of
    // the single-view getDataBinder, and none of them is handled by the View[] overload.
    layoutIds.put(R.layout.fragment_align_style, 21);
    layoutIds.put(R.layout.fragment_banner_ad, 22);
    layoutIds.put(R.layout.fragment_controls, 23);
    layoutIds.put(R.layout.fragment_filters, 24);
    layoutIds.put(R.layout.fragment_fonts, 25);
    layoutIds.put(R.layout.fragment_gallery, 26);
    layoutIds.put(R.layout.fragment_gradient, 27);
    layoutIds.put(R.layout.fragment_image_search, 28);
    layoutIds.put(R.layout.fragment_image_type, 29);
    layoutIds.put(R.layout.fragment_logo_collection, 30);
    layoutIds.put(R.layout.fragment_nudge, 31);
    layoutIds.put(R.layout.fragment_opacity, 32);
    layoutIds.put(R.layout.fragment_presets, 33);
    layoutIds.put(R.layout.fragment_scale_type, 34);
    layoutIds.put(R.layout.fragment_shape_changer, 35);
    layoutIds.put(R.layout.fragment_skew, 36);
    layoutIds.put(R.layout.fragment_sticker_collection, 37);
    layoutIds.put(R.layout.fragment_sticker_size, 38);
    layoutIds.put(R.layout.fragment_stickers_full, 39);
    layoutIds.put(R.layout.fragment_stock_background, 40);
    layoutIds.put(R.layout.fragment_templates, 41);
    layoutIds.put(R.layout.fragment_text_shadow, 42);
    layoutIds.put(R.layout.fragment_text_spacing, 43);
    layoutIds.put(R.layout.fragment_text_stroke, 44);
    layoutIds.put(R.layout.fragment_textures, 45);
    layoutIds.put(R.layout.fragment_vector_colors, 46);
    // item_board takes 47. Only 47 to 50 of the item_ layouts fall into the first switch; the
    // rest, from 51, are matched in the second switch.
    layoutIds.put(R.layout.item_board, 47);
    layoutIds.put(R.layout.item_board_image, 48);
    layoutIds.put(R.layout.item_board_presets, 49);
    // 50 is the highest index the first switch has a case for. Any index put from 51 on is
    // recognised only if the second switch has a label for it; otherwise the lookup falls through
    // to return null.
    layoutIds.put(R.layout.item_category, 50);
    layoutIds.put(R.layout.item_colors, 51);
    layoutIds.put(R.layout.item_draft, 52);
    layoutIds.put(R.layout.item_feature, 53);
    layoutIds.put(R.layout.item_filter_thumbnail, 54);
    layoutIds.put(R.layout.item_font, 55);
    layoutIds.put(R.layout.item_font_varient, 56);
    layoutIds.put(R.layout.item_image_category, 57);
    layoutIds.put(R.layout.item_images, 58);
    layoutIds.put(R.layout.item_layer, 59);
    layoutIds.put(R.layout.item_pexel, 60);
    layoutIds.put(R.layout.item_photo, 61);
    layoutIds.put(R.layout.item_preset_platform, 62);
    layoutIds.put(R.layout.item_preset_platform_picker, 63);
    layoutIds.put(R.layout.item_single_color, 64);
    layoutIds.put(R.layout.item_sticker_collection, 65);
    layoutIds.put(R.layout.item_stock_frame, 66);
    layoutIds.put(R.layout.item_stock_image, 67);
    layoutIds.put(R.layout.item_stock_text_background, 68);
    layoutIds.put(R.layout.item_svg, 69);
    layoutIds.put(R.layout.item_svg_logo, 70);
    layoutIds.put(R.layout.item_template, 71);
    layoutIds.put(R.layout.item_template_category, 72);
    layoutIds.put(R.layout.item_template_logo, 73);
    layoutIds.put(R.layout.item_template_preset_category, 74);
    layoutIds.put(R.layout.item_texture, 75);
    layoutIds.put(R.layout.item_vector_colors, 76);
    layoutIds.put(R.layout.no_draft_placeholder, 77);
    // view_require_auth, index 78, is the only layout that both getDataBinder overloads handle. In
    // both paths it is built with the constructor that takes a View array.
    layoutIds.put(R.layout.view_require_auth, 78);
  }

  /**
   * Builds a new list on each call holding one instance of the androidx base-adapters mapper and
   * one of the com.android.kit mapper. The data-binding framework merges these with this mapper.
   * Layouts that layoutIds does not know, and for which getDataBinder returns null here, can then
   * be resolved by one of those two.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper comes from the androidx data-binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper comes from the com.android.kit package and is created fresh each time this
    // method runs.
    result.add(new com.android.kit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root lookup. For example, R.layout.item_board gives index 47, and case 47 accepts only
   * the tag "layout/item_board_0", returning a BoardGridItemBinding for that view. Any other
   * non-null tag throws an IllegalArgumentException whose text names item_board, and a null tag
   * throws a RuntimeException. An id missing from the table returns null without the tag being
   * read.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. No entry maps to 0 or below, so
    // the test on the next line separates known layouts from unknown ones, and an unknown id skips
    // straight to the null return at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be in the table. For a known layout, a
      // missing tag is treated as an error rather than a miss, because every case needs a tag to
      // compare against.
      final Object tag = view.getTag();
      if(tag == null) {
        // Only this error is a plain RuntimeException; a non-null but wrong tag throws
        // IllegalArgumentException from its case. A caller that catches IllegalArgumentException
        // alone will not catch this one.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so none falls through to the next. Indices 51 to 78
      // match no label here, leave the switch with no result, and go on to the second switch
      // below.
      switch(localizedLayoutId) {
        case  1: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, compares false and the case throws. The match is exact: no trimming, no case
          // folding and no prefix matching.
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutAppBinding(component, view);
          }
          // The exception text is built from a fixed phrase naming the layout plus the received
          // tag. This shows which tag a view carried when it was passed with the id of a different
          // layout.
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_about is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_edit_text_0".equals(tag)) {
            return new EditorBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_edit_text is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/activity_editor_0".equals(tag)) {
            return new ContentEditorBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_editor is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/activity_home_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_home is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/activity_image_show_0".equals(tag)) {
            return new ImageShowBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_image_show is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/activity_images_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_images is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/activity_logo_collection_0".equals(tag)) {
            return new ToolbarContainerBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_logo_collection is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/activity_picker_0".equals(tag)) {
            return new UnsplashPickerActivityBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_picker is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new PricingScreenBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_premium is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/activity_premium_non_purchaser_0".equals(tag)) {
            return new SubscriptionPlansBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_premium_non_purchaser is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/activity_preset_backgrounds_0".equals(tag)) {
            return new MainScreenBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_preset_backgrounds is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/activity_presets_0".equals(tag)) {
            // Index 12, activity_presets, is built as BoardEditorBindingImpl. The contract is the
            // same as in every other case: an exact tag match returns it, and anything else
            // throws.
            return new BoardEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_presets is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new SocialLoginBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_sign_in is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new SignInBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_sign_up is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/activity_soft_logo_template_0".equals(tag)) {
            return new ToolbarPagerBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_soft_logo_template is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/activity_stock_background_0".equals(tag)) {
            return new MainContainerBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_stock_background is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/activity_stock_frame_0".equals(tag)) {
            return new FragmentToolbarBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_stock_frame is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/content_editor_0".equals(tag)) {
            return new EditorActivityBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for content_editor is invalid. Received: ", tag));
        }
        case  19: {
          // Index 19 returns ContentCollectionBinding. So does index 65 in the second switch; each
          // of the two checks its own layout's tag.
          if ("layout/content_presets_0".equals(tag)) {
            return new ContentCollectionBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for content_presets is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/dialog_export_options_0".equals(tag)) {
            return new MenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_export_options is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/fragment_align_style_0".equals(tag)) {
            return new CaseButtonBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_align_style is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/fragment_banner_ad_0".equals(tag)) {
            return new BannerAdBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_banner_ad is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/fragment_controls_0".equals(tag)) {
            return new ColorPickerBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_controls is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/fragment_filters_0".equals(tag)) {
            return new PickerBinding2(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_filters is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/fragment_fonts_0".equals(tag)) {
            return new PickerBinding3(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_fonts is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new RecyclerPermissionBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_gallery is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/fragment_gradient_0".equals(tag)) {
            return new GradientPickerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_gradient is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/fragment_image_search_0".equals(tag)) {
            return new PhotoGridBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_image_search is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/fragment_image_type_0".equals(tag)) {
            return new ImageSourceSheetBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_image_type is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/fragment_logo_collection_0".equals(tag)) {
            return new TemplateDownloadBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_logo_collection is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/fragment_nudge_0".equals(tag)) {
            return new FragmentNudgeBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_nudge is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/fragment_opacity_0".equals(tag)) {
            return new SeekBarBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_opacity is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/fragment_presets_0".equals(tag)) {
            return new FramePickerBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_presets is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/fragment_scale_type_0".equals(tag)) {
            return new TextButtonsBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_scale_type is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/fragment_shape_changer_0".equals(tag)) {
            return new ShapeEditorBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_shape_changer is invalid. Received: ", tag));
        }
        case  36: {
          if ("layout/fragment_skew_0".equals(tag)) {
            return new SeekBarPairBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_skew is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/fragment_sticker_collection_0".equals(tag)) {
            return new DownloadBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_sticker_collection is invalid. Received: ", tag));
        }
        case  38: {
          if ("layout/fragment_sticker_size_0".equals(tag)) {
            return new ScalerBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_sticker_size is invalid. Received: ", tag));
        }
        case  39: {
          if ("layout/fragment_stickers_full_0".equals(tag)) {
            return new PickerBinding4(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_stickers_full is invalid. Received: ", tag));
        }
        case  40: {
          if ("layout/fragment_stock_background_0".equals(tag)) {
            return new CategoryPickerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_stock_background is invalid. Received: ", tag));
        }
        case  41: {
          if ("layout/fragment_templates_0".equals(tag)) {
            return new PresetPickerBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_templates is invalid. Received: ", tag));
        }
        case  42: {
          if ("layout/fragment_text_shadow_0".equals(tag)) {
            return new JoystickPanelBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_text_shadow is invalid. Received: ", tag));
        }
        case  43: {
          if ("layout/fragment_text_spacing_0".equals(tag)) {
            return new ScalerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_text_spacing is invalid. Received: ", tag));
        }
        case  44: {
          if ("layout/fragment_text_stroke_0".equals(tag)) {
            return new StrokeStyleBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_text_stroke is invalid. Received: ", tag));
        }
        case  45: {
          if ("layout/fragment_textures_0".equals(tag)) {
            return new CategoryPickerBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_textures is invalid. Received: ", tag));
        }
        case  46: {
          if ("layout/fragment_vector_colors_0".equals(tag)) {
            return new RecyclerViewBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_vector_colors is invalid. Received: ", tag));
        }
        // Index 47 opens the item_ layouts handled by this switch. It is the case traced in the
        // comment on getDataBinder.
        case  47: {
          if ("layout/item_board_0".equals(tag)) {
            return new BoardGridItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_board is invalid. Received: ", tag));
        }
        case  48: {
          if ("layout/item_board_image_0".equals(tag)) {
            return new BoardThumbBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_board_image is invalid. Received: ", tag));
        }
        case  49: {
          if ("layout/item_board_presets_0".equals(tag)) {
            return new ExportSizeBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_board_presets is invalid. Received: ", tag));
        }
        // Case 50 is the last label in this switch. An item_category view with tag
        // "layout/item_category_0" returns a CardTextBinding here; a different tag throws naming
        // item_category.
        case  50: {
          if ("layout/item_category_0".equals(tag)) {
            return new CardTextBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_category is invalid. Received: ", tag));
        }
      }
      // Indices above 50 are handled in a second block
      if(localizedLayoutId > 50) {
        // Example: item_pexel has index 60. The first switch has no case 60, so control reaches
        // this point, passes the check since 60 is above 50, and case 60 returns a
        // ZoomImageBinding when the tag is "layout/item_pexel_0".
        switch(localizedLayoutId) {
          // The cases here keep the same contract as the first switch: return on an exact tag
          // match, otherwise throw IllegalArgumentException naming the layout and the tag
          // received.
          case  51: {
            if ("layout/item_colors_0".equals(tag)) {
              return new PlaceHolderBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_colors is invalid. Received: ", tag));
          }
          case  52: {
            if ("layout/item_draft_0".equals(tag)) {
              return new BoardItemBinding2(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_draft is invalid. Received: ", tag));
          }
          case  53: {
            if ("layout/item_feature_0".equals(tag)) {
              return new FeatureItemBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_feature is invalid. Received: ", tag));
          }
          case  54: {
            if ("layout/item_filter_thumbnail_0".equals(tag)) {
              return new ImageCardItemBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_filter_thumbnail is invalid. Received: ", tag));
          }
          case  55: {
            if ("layout/item_font_0".equals(tag)) {
              return new VariantsPickerBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_font is invalid. Received: ", tag));
          }
          case  56: {
            if ("layout/item_font_varient_0".equals(tag)) {
              return new TitleTextItemBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_font_varient is invalid. Received: ", tag));
          }
          case  57: {
            if ("layout/item_image_category_0".equals(tag)) {
              return new ImageCategoryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_image_category is invalid. Received: ", tag));
          }
          case  58: {
            if ("layout/item_images_0".equals(tag)) {
              return new CheckableImageBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_images is invalid. Received: ", tag));
          }
          case  59: {
            if ("layout/item_layer_0".equals(tag)) {
              return new StickerItemBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_layer is invalid. Received: ", tag));
          }
          case  60: {
            if ("layout/item_pexel_0".equals(tag)) {
              return new ZoomImageBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_pexel is invalid. Received: ", tag));
          }
          case  61: {
            if ("layout/item_photo_0".equals(tag)) {
              return new ItemTemplateBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_photo is invalid. Received: ", tag));
          }
          case  62: {
            if ("layout/item_preset_platform_0".equals(tag)) {
              return new PresetListBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_preset_platform is invalid. Received: ", tag));
          }
          case  63: {
            if ("layout/item_preset_platform_picker_0".equals(tag)) {
              return new PresetImageItemBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_preset_platform_picker is invalid. Received: ", tag));
          }
          case  64: {
            if ("layout/item_single_color_0".equals(tag)) {
              return new ColorCardBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_single_color is invalid. Received: ", tag));
          }
          // Index 65 returns ContentCollectionBinding, the same class that index 19 returns. Here
          // the tag must be "layout/item_sticker_collection_0".
          case  65: {
            if ("layout/item_sticker_collection_0".equals(tag)) {
              return new ContentCollectionBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_sticker_collection is invalid. Received: ", tag));
          }
          case  66: {
            if ("layout/item_stock_frame_0".equals(tag)) {
              return new StockFrameItemBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_stock_frame is invalid. Received: ", tag));
          }
          case  67: {
            if ("layout/item_stock_image_0".equals(tag)) {
              return new StockBackgroundItemBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_stock_image is invalid. Received: ", tag));
          }
          case  68: {
            if ("layout/item_stock_text_background_0".equals(tag)) {
              return new StockBackgroundSimpleBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_stock_text_background is invalid. Received: ", tag));
          }
          case  69: {
            if ("layout/item_svg_0".equals(tag)) {
              return new TemplateItemBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_svg is invalid. Received: ", tag));
          }
          case  70: {
            if ("layout/item_svg_logo_0".equals(tag)) {
              return new LockedImageItemBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_svg_logo is invalid. Received: ", tag));
          }
          case  71: {
            if ("layout/item_template_0".equals(tag)) {
              return new BoardViewBinding2(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_template is invalid. Received: ", tag));
          }
          case  72: {
            if ("layout/item_template_category_0".equals(tag)) {
              return new TemplateCategoryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_template_category is invalid. Received: ", tag));
          }
          case  73: {
            if ("layout/item_template_logo_0".equals(tag)) {
              return new TemplateCardBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_template_logo is invalid. Received: ", tag));
          }
          case  74: {
            if ("layout/item_template_preset_category_0".equals(tag)) {
              return new MaterialCardBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_template_preset_category is invalid. Received: ", tag));
          }
          case  75: {
            if ("layout/item_texture_0".equals(tag)) {
              return new TextureItemBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_texture is invalid. Received: ", tag));
          }
          case  76: {
            if ("layout/item_vector_colors_0".equals(tag)) {
              return new ColorItemBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_vector_colors is invalid. Received: ", tag));
          }
          case  77: {
            if ("layout/no_draft_placeholder_0".equals(tag)) {
              return new CreateCaptionBinding(component, view);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for no_draft_placeholder is invalid. Received: ", tag));
          }
          // view_require_auth is the one layout whose binding is built from a View array. This
          // path wraps the single view in a one-element array so that it uses the same constructor
          // the array overload calls.
          case  78: {
            if ("layout/view_require_auth_0".equals(tag)) {
              return new RequireLoginBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for view_require_auth is invalid. Received: ", tag));
          }
        }
      }
    }
    // Reached only when the index is 0 because the layout is not in the table. Returning null here
    // instead of throwing marks the layout as not handled by this mapper, so a merged lookup can
    // move on to the dependency mappers.
    return null;
  }

  /**
   * Lookup for bindings built from several root views. Only index 78 (view_require_auth) has a
   * case here. Every other layout, including those the single-view overload handles, returns null
   * even when its tag is valid, and null also means unknown layout ids.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the table lookup, so reading views[0] below cannot go out
    // of bounds. A null array itself would throw on views.length.
    if(views.length == 0) {
      return null;
    }
    // As in the single-view overload, a missing key gives 0 from SparseIntArray.get, and 0 skips
    // every check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views in the array are passed to the
      // binding constructor without any tag comparison.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The same rule as the single-view overload: a known layout with no tag on its first view
        // throws RuntimeException, not IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // A switch with one case. Indices 1 to 77 have no label, leave the switch and return null
      // below, not an error.
      switch(localizedLayoutId) {
        case  78: {
          // The tag must be exactly "layout/view_require_auth_0", the same string case 78 of the
          // single-view overload checks. The whole array, not a copy made here, goes to the
          // constructor.
          if ("layout/view_require_auth_0".equals(tag)) {
            return new RequireLoginBinding(component, views);
          }
          // The exception text is built from a fixed phrase naming view_require_auth plus the tag
          // found on the first view.
          throw new IllegalArgumentException(StringUtils.concat("The tag for view_require_auth is invalid. Received: ", tag));
        }
      }
    }
    // Reached for an empty array was already handled above, so here it covers unknown ids and
    // every known index except 78; callers must treat null as not handled.
    return null;
  }
}
