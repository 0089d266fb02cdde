/*
 * Inflates mine_activity_person_profile_edit and binds a nested ConstraintLayout, a
 * CommonTitleView, an EditText and three TextViews beneath a ConstraintLayout root. inflate turns
 * the layout into a view and passes it to bind, which finds each child by id and only then calls
 * the private constructor. A missing child ends in a NullPointerException naming its resource, so
 * a returned binding always has every field filled.
 */
package cn.com.peldaro.home.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.peldaro.home.android.R;

import com.tool.common.ui.widget.CommonTitleView;

public final class MineActivityPersonProfileEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, distinct from rootView; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final EditText etProfile;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  private MineActivityPersonProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfile, @NonNull CommonTitleView commonTitleView,
      @NonNull EditText etProfile, @NonNull TextView tvCount, @NonNull TextView tvSave,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clProfile = clProfile;
    this.commonTitleView = commonTitleView;
    this.etProfile = etProfile;
    this.tvCount = tvCount;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPersonProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the root free of parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPersonProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the return value as this layout's root; true would return the
    // parent. addView below does the optional attaching, and it needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_person_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPersonProfileEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. A null result breaks to the code after the block with id
    // still naming the view that failed.
    missingId: {
      id = R.id.clProfile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.commonTitleView;
      // The returned view is cast to CommonTitleView on assignment. A different class under this
      // id would throw ClassCastException instead of reaching the missing-view error.
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.et_profile;
      EditText etProfile = ViewBindings.findChildViewById(rootView, id);
      if (etProfile == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All six views were found. The cast requires the inflated root itself to be a
      // ConstraintLayout.
      return new MineActivityPersonProfileEditBinding((ConstraintLayout) rootView, clProfile,
          commonTitleView, etProfile, tvCount, tvSave, tvTip);
    }
    // Converts the first missing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
