/*
 * Exposes the close button and the update card of view_main_release_info_texts as fields. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id. The overloads
 * without a component pass DataBindingUtil's default one. bind wraps a view that has already been
 * inflated and casts the binding that the library returns for this layout.
 */
package calculate.willmaze.ru.build_calculate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import calculate.willmaze.ru.build_calculate.R;

/**
 * View references for view_main_release_info_texts: the card that tells what the update brings
 * and its close button.
 */
public abstract class ViewMainReleaseInfoTextsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImproves;

  @NonNull
  public final CardView updateInfoCard;

  protected ViewMainReleaseInfoTextsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImproves, CardView updateInfoCard) {
    // The local field count is handed on to ViewDataBinding, which tracks that many observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImproves = closeImproves;
    this.updateInfoCard = updateInfoCard;
  }

  @NonNull
  public static ViewMainReleaseInfoTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The parent may be null, and attachToRoot decides whether the new
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainReleaseInfoTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result, so callers get this binding class without a cast.
    return ViewDataBinding.<ViewMainReleaseInfoTextsBinding>inflateInternal(inflater, R.layout.view_main_release_info_texts, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMainReleaseInfoTextsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMainReleaseInfoTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // view tree itself.
    return ViewDataBinding.<ViewMainReleaseInfoTextsBinding>inflateInternal(inflater, R.layout.view_main_release_info_texts, null, false, component);
  }

  public static ViewMainReleaseInfoTextsBinding bind(@NonNull View view) {
    // Goes through the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMainReleaseInfoTextsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_main_release_info_texts.
    return (ViewMainReleaseInfoTextsBinding)bind(component, view, R.layout.view_main_release_info_texts);
  }
}
