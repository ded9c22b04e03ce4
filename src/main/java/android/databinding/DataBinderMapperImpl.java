/*
 * Maps a layout resource id and its inflated root view to the binding object that drives that
 * view. The layout id narrows the choice, then the root view's tag string selects the exact
 * variant, so the default and landscape forms of the big teaser dialog get different binding
 * classes. Unknown layout ids yield null.
 */
package android.databinding;

import android.view.View;

import com.mail.mobile.android.mail.R;
import com.meltarix.android.pcl.databinding.DialogTeaserBigBindingImpl;
import com.meltarix.android.pcl.databinding.DialogTeaserBigBindingLandImpl;
import com.meltarix.android.pcl.databinding.FragmentTeaserSmallBinding;
import com.meltarix.android.pcl.databinding.PopupHintBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if(layoutId == R.layout.dialog_teaser_big) {
      final Object tag = view.getTag();
      // Every known layout must arrive with a tag on its root view, and a missing tag is an error
      // rather than a fallback to the default variant.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/dialog_teaser_big_0".equals(tag)) {
        return new DialogTeaserBigBindingImpl(bindingComponent, view);
      }
      if ("layout-land/dialog_teaser_big_0".equals(tag)) {
        return new DialogTeaserBigBindingLandImpl(bindingComponent, view);
      }
      // A tag that names no known variant of this layout is rejected instead of guessed.
      throw new IllegalArgumentException("The tag for dialog_teaser_big is invalid. Received: " + tag);
    }
    if(layoutId == R.layout.fragment_teaser_small) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/fragment_teaser_small_0".equals(tag)) {
        return new FragmentTeaserSmallBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for fragment_teaser_small is invalid. Received: " + tag);
    }
    if(layoutId == R.layout.popup_hint) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/popup_hint_0".equals(tag)) {
        return new PopupHintBinding(bindingComponent, view);
      }
      throw new IllegalArgumentException("The tag for popup_hint is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for every layout, so none of the three layouts above is bound from several root
    // views.
    return null;
  }
}
