/*
 * Declares the page viewer layout's action button, list, zoom slider, scaling image view and
 * toolbar, plus two variables: the current captured image and a PageState. Subclasses implement
 * setItem and setViewState. ViewerBindingImpl uses the state to enable the slider and hands the
 * item over together with the image view. Both inflate overloads get the activity_filter binding
 * through e_2.L and cast it to this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PageState;
import app.model.CapturedImage;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

public abstract class ViewerBindingBase extends e_2 {
   public static final int NO_ID = 0;
   public final MaterialButton actionButton;
   public final RecyclerView list;
   public final Slider zoomSlider;
   public final SubsamplingScaleImageView imageView;
   public final MaterialToolbar toolbar;
   public CapturedImage item;
   public PageState viewState;

   public ViewerBindingBase(View view, MaterialButton actionButton, RecyclerView list, Slider zoomSlider, SubsamplingScaleImageView imageView, MaterialToolbar toolbar) {
      super(0, view, null);
      this.actionButton = actionButton;
      this.list = list;
      this.zoomSlider = zoomSlider;
      this.imageView = imageView;
      this.toolbar = toolbar;
   }

   public abstract void setItem(CapturedImage item);

   public abstract void setViewState(PageState viewState);

    public static ViewerBindingBase inflate(android.view.LayoutInflater inflater) {
        // Defaults to no parent and no attach.
        return inflate(inflater, null, false);
    }

    public static ViewerBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (ViewerBindingBase) androidx.databinding.e_2.L(inflater, tech.cybevel.ixdavan.R.layout.activity_filter, parent, attachToParent, null);
    }
}
