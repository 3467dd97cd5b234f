/*
 * Connects a BoardSettingsFragment to the views of its inflated layout, and later cuts that link.
 * The constructor looks up each required view by id in the source view and stores it in the
 * fragment's field. It gives the eight board-colour options, five field-preview options and five
 * player-mode rows a debouncing click listener. Each listener forwards the clicked view to
 * onBoardColorClicked, onBoardModeSelected or onPlayerStyleClicked. It also fills three ordered
 * lists with the same views. unbind must follow construction exactly once: it nulls the fragment's
 * fields and removes the listeners through the view references kept here.
 */
package com.ralsarex.coachboardbasket.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.ui.widget.FieldColorView;
import com.ralsarex.coachboardbasket.ui.widget.FieldPreviewView;

/**
 * Implements ButterKnife's Unbinder: ButterKnife finds this class by the target's class name plus
 * _ViewBinding, and calling unbind on the returned object reverses everything the constructor did.
 */
public class BoardSettingsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until the first unbind, and a null value
   * here is what marks the bindings as cleared.
   */
  private BoardSettingsFragment target;

  /**
   * Each of these fields keeps the same view that received a click listener. unbind nulls the
   * fragment's own fields first and still needs a reference to detach every listener.
   */
  private View boardColorOriginalOptionView;

  private View boardColorOriginalOption2View;

  private View boardColorOriginalOption3View;

  private View boardColorOriginalOption4View;

  private View boardColorOriginalOption5View;

  private View boardColorGrayOptionView;

  private View boardColorGrayOption2View;

  private View boardColorWhiteOptionView;

  private View fieldPreviewFullView;

  private View fieldPreviewHalfView;

  private View fieldPreviewHalf2View;

  private View fieldPreviewOuterLinesOnlyView;

  private View fieldPreviewEmptyView;

  private View playerMode0View;

  private View playerMode1View;

  private View playerMode2View;

  private View playerMode3View;

  private View playerMode4View;

  /**
   * Utils throws IllegalStateException if any id listed here is missing from source or has the
   * wrong type, so the layout must contain every one of these views.
   */
  public BoardSettingsFragment_ViewBinding(final BoardSettingsFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: the view is found, cast into the fragment's
    // field, remembered for unbind, then given its listener.
    View view;
    // The description string only appears in the exception message when the id is absent, and it
    // names both the field and the click method that depend on that view.
    view = Utils.findRequiredView(source, R.id.ivBoardColorOriginalOption, "field 'ivBoardColorOriginalOption' and method 'onBoardColorClicked'");
    // castView checks that the found view is a FieldColorView; the fragment field and the saved
    // reference below point at the same object.
    target.ivBoardColorOriginalOption = Utils.castView(view, R.id.ivBoardColorOriginalOption, "field 'ivBoardColorOriginalOption'", FieldColorView.class);
    boardColorOriginalOptionView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable step has run on
    // the main thread. That flag is shared by all such listeners, so a second tap on any option in
    // the same frame is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the tapped view itself. All eight colour options call this same
        // method, so it must tell them apart by the view passed in.
        target.onBoardColorClicked(p0);
      }
    });
    // The remaining colour options follow the same pattern; only the id, the fragment field and
    // the saved reference change.
    view = Utils.findRequiredView(source, R.id.ivBoardColorOriginalOption2, "field 'ivBoardColorOriginalOption2' and method 'onBoardColorClicked'");
    target.ivBoardColorOriginalOption2 = Utils.castView(view, R.id.ivBoardColorOriginalOption2, "field 'ivBoardColorOriginalOption2'", FieldColorView.class);
    boardColorOriginalOption2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardColorClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardColorOriginalOption3, "field 'ivBoardColorOriginalOption3' and method 'onBoardColorClicked'");
    target.ivBoardColorOriginalOption3 = Utils.castView(view, R.id.ivBoardColorOriginalOption3, "field 'ivBoardColorOriginalOption3'", FieldColorView.class);
    boardColorOriginalOption3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardColorClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardColorOriginalOption4, "field 'ivBoardColorOriginalOption4' and method 'onBoardColorClicked'");
    target.ivBoardColorOriginalOption4 = Utils.castView(view, R.id.ivBoardColorOriginalOption4, "field 'ivBoardColorOriginalOption4'", FieldColorView.class);
    boardColorOriginalOption4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardColorClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardColorOriginalOption5, "field 'ivBoardColorOriginalOption5' and method 'onBoardColorClicked'");
    target.ivBoardColorOriginalOption5 = Utils.castView(view, R.id.ivBoardColorOriginalOption5, "field 'ivBoardColorOriginalOption5'", FieldColorView.class);
    boardColorOriginalOption5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardColorClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardColorGrayOption, "field 'ivBoardColorGrayOption' and method 'onBoardColorClicked'");
    target.ivBoardColorGrayOption = Utils.castView(view, R.id.ivBoardColorGrayOption, "field 'ivBoardColorGrayOption'", FieldColorView.class);
    boardColorGrayOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardColorClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardColorGrayOption2, "field 'ivBoardColorGrayOption2' and method 'onBoardColorClicked'");
    target.ivBoardColorGrayOption2 = Utils.castView(view, R.id.ivBoardColorGrayOption2, "field 'ivBoardColorGrayOption2'", FieldColorView.class);
    boardColorGrayOption2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardColorClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBoardColorWhiteOption, "field 'ivBoardColorWhiteOption' and method 'onBoardColorClicked'");
    target.ivBoardColorWhiteOption = Utils.castView(view, R.id.ivBoardColorWhiteOption, "field 'ivBoardColorWhiteOption'", FieldColorView.class);
    boardColorWhiteOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardColorClicked(p0);
      }
    });
    // The five field-preview views take the same steps, but they are cast to FieldPreviewView and
    // route their clicks to onBoardModeSelected.
    view = Utils.findRequiredView(source, R.id.ivFieldPreviewFull, "field 'ivFieldPreviewFull' and method 'onBoardModeSelected'");
    target.ivFieldPreviewFull = Utils.castView(view, R.id.ivFieldPreviewFull, "field 'ivFieldPreviewFull'", FieldPreviewView.class);
    fieldPreviewFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardModeSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFieldPreviewHalf, "field 'ivFieldPreviewHalf' and method 'onBoardModeSelected'");
    target.ivFieldPreviewHalf = Utils.castView(view, R.id.ivFieldPreviewHalf, "field 'ivFieldPreviewHalf'", FieldPreviewView.class);
    fieldPreviewHalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardModeSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFieldPreviewHalf2, "field 'ivFieldPreviewHalf2' and method 'onBoardModeSelected'");
    target.ivFieldPreviewHalf2 = Utils.castView(view, R.id.ivFieldPreviewHalf2, "field 'ivFieldPreviewHalf2'", FieldPreviewView.class);
    fieldPreviewHalf2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardModeSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFieldPreviewOuterLinesOnly, "field 'ivFieldPreviewOuterLinesOnly' and method 'onBoardModeSelected'");
    target.ivFieldPreviewOuterLinesOnly = Utils.castView(view, R.id.ivFieldPreviewOuterLinesOnly, "field 'ivFieldPreviewOuterLinesOnly'", FieldPreviewView.class);
    fieldPreviewOuterLinesOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardModeSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFieldPreviewEmpty, "field 'ivFieldPreviewEmpty' and method 'onBoardModeSelected'");
    target.ivFieldPreviewEmpty = Utils.castView(view, R.id.ivFieldPreviewEmpty, "field 'ivFieldPreviewEmpty'", FieldPreviewView.class);
    fieldPreviewEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardModeSelected(p0);
      }
    });
    // For player styles the click targets are the RelativeLayout rows. The ivPlayer ImageViews
    // bound further down get no listener, so taps reach onPlayerStyleClicked through the rows.
    view = Utils.findRequiredView(source, R.id.rlPLayerMode0, "field 'rlPLayerMode0' and method 'onPlayerStyleClicked'");
    target.rlPLayerMode0 = Utils.castView(view, R.id.rlPLayerMode0, "field 'rlPLayerMode0'", RelativeLayout.class);
    playerMode0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerStyleClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPLayerMode1, "field 'rlPLayerMode1' and method 'onPlayerStyleClicked'");
    target.rlPLayerMode1 = Utils.castView(view, R.id.rlPLayerMode1, "field 'rlPLayerMode1'", RelativeLayout.class);
    playerMode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerStyleClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPLayerMode2, "field 'rlPLayerMode2' and method 'onPlayerStyleClicked'");
    target.rlPLayerMode2 = Utils.castView(view, R.id.rlPLayerMode2, "field 'rlPLayerMode2'", RelativeLayout.class);
    playerMode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerStyleClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPLayerMode3, "field 'rlPLayerMode3' and method 'onPlayerStyleClicked'");
    target.rlPLayerMode3 = Utils.castView(view, R.id.rlPLayerMode3, "field 'rlPLayerMode3'", RelativeLayout.class);
    playerMode3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerStyleClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPLayerMode4, "field 'rlPLayerMode4' and method 'onPlayerStyleClicked'");
    target.rlPLayerMode4 = Utils.castView(view, R.id.rlPLayerMode4, "field 'rlPLayerMode4'", RelativeLayout.class);
    playerMode4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerStyleClicked(p0);
      }
    });
    // These views are only looked up and typed. No listener is set on them, so unbind has nothing
    // to detach for them.
    target.ivPlayer0Image = Utils.findRequiredViewAsType(source, R.id.ivPlayer0Image, "field 'ivPlayer0Image'", ImageView.class);
    target.ivPlayer1Image = Utils.findRequiredViewAsType(source, R.id.ivPlayer1Image, "field 'ivPlayer1Image'", ImageView.class);
    target.ivPlayer2Image = Utils.findRequiredViewAsType(source, R.id.ivPlayer2Image, "field 'ivPlayer2Image'", ImageView.class);
    target.ivPlayer3Image = Utils.findRequiredViewAsType(source, R.id.ivPlayer3Image, "field 'ivPlayer3Image'", ImageView.class);
    target.ivPlayer4Image = Utils.findRequiredViewAsType(source, R.id.ivPlayer4Image, "field 'ivPlayer4Image'", ImageView.class);
    // The SeekBar and Switch are bound without any listener in this class.
    target.sbpPlayerSize = Utils.findRequiredViewAsType(source, R.id.sbpPlayerSize, "field 'sbpPlayerSize'", SeekBar.class);
    target.ballSwitch = Utils.findRequiredViewAsType(source, R.id.ballSwitch, "field 'ballSwitch'", Switch.class);
    // The same ids are looked up again, which returns the same view objects as the single fields.
    // listFilteringNull keeps argument order and drops nulls. findRequiredViewAsType never returns
    // null, so the list always holds five entries: index 0 Full, 1 Half, 2 Half2, 3
    // OuterLinesOnly, 4 Empty.
    target.fieldPreviewViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.ivFieldPreviewFull, "field 'fieldPreviewViews'", FieldPreviewView.class), Utils.findRequiredViewAsType(source, R.id.ivFieldPreviewHalf, "field 'fieldPreviewViews'", FieldPreviewView.class), Utils.findRequiredViewAsType(source, R.id.ivFieldPreviewHalf2, "field 'fieldPreviewViews'", FieldPreviewView.class), Utils.findRequiredViewAsType(source, R.id.ivFieldPreviewOuterLinesOnly, "field 'fieldPreviewViews'", FieldPreviewView.class), Utils.findRequiredViewAsType(source, R.id.ivFieldPreviewEmpty, "field 'fieldPreviewViews'", FieldPreviewView.class));
    // Eight entries in this order: the five Original options at indices 0 to 4, GrayOption at 5,
    // GrayOption2 at 6 and WhiteOption at 7. Any code that maps an index to a colour depends on
    // this order.
    target.boardColorsImageViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.ivBoardColorOriginalOption, "field 'boardColorsImageViews'", FieldColorView.class), Utils.findRequiredViewAsType(source, R.id.ivBoardColorOriginalOption2, "field 'boardColorsImageViews'", FieldColorView.class), Utils.findRequiredViewAsType(source, R.id.ivBoardColorOriginalOption3, "field 'boardColorsImageViews'", FieldColorView.class), Utils.findRequiredViewAsType(source, R.id.ivBoardColorOriginalOption4, "field 'boardColorsImageViews'", FieldColorView.class), Utils.findRequiredViewAsType(source, R.id.ivBoardColorOriginalOption5, "field 'boardColorsImageViews'", FieldColorView.class), Utils.findRequiredViewAsType(source, R.id.ivBoardColorGrayOption, "field 'boardColorsImageViews'", FieldColorView.class), Utils.findRequiredViewAsType(source, R.id.ivBoardColorGrayOption2, "field 'boardColorsImageViews'", FieldColorView.class), Utils.findRequiredViewAsType(source, R.id.ivBoardColorWhiteOption, "field 'boardColorsImageViews'", FieldColorView.class));
    // Five ImageViews, where index n holds ivPlayer{n}Image. This matches the numbering of the
    // rlPLayerMode rows 0 to 4.
    target.playerStyleImageViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.ivPlayer0Image, "field 'playerStyleImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivPlayer1Image, "field 'playerStyleImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivPlayer2Image, "field 'playerStyleImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivPlayer3Image, "field 'playerStyleImageViews'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.ivPlayer4Image, "field 'playerStyleImageViews'", ImageView.class));
  }

  @Override
  public void unbind() {
    // Copies target into a local before the field is cleared, so the rest of the method can still
    // reach the fragment.
    BoardSettingsFragment target = this.target;
    // A second unbind call finds target null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field work means the guard above trips on any later call, even if
    // a step below throws.
    this.target = null;

    // Nulling every fragment field, the three lists included, drops the fragment's hold on the
    // views once its view hierarchy is gone, while the fragment object itself can live on.
    target.ivBoardColorOriginalOption = null;
    target.ivBoardColorOriginalOption2 = null;
    target.ivBoardColorOriginalOption3 = null;
    target.ivBoardColorOriginalOption4 = null;
    target.ivBoardColorOriginalOption5 = null;
    target.ivBoardColorGrayOption = null;
    target.ivBoardColorGrayOption2 = null;
    target.ivBoardColorWhiteOption = null;
    target.ivFieldPreviewFull = null;
    target.ivFieldPreviewHalf = null;
    target.ivFieldPreviewHalf2 = null;
    target.ivFieldPreviewOuterLinesOnly = null;
    target.ivFieldPreviewEmpty = null;
    target.rlPLayerMode0 = null;
    target.rlPLayerMode1 = null;
    target.rlPLayerMode2 = null;
    target.rlPLayerMode3 = null;
    target.rlPLayerMode4 = null;
    target.ivPlayer0Image = null;
    target.ivPlayer1Image = null;
    target.ivPlayer2Image = null;
    target.ivPlayer3Image = null;
    target.ivPlayer4Image = null;
    target.sbpPlayerSize = null;
    target.ballSwitch = null;
    target.fieldPreviewViews = null;
    target.boardColorsImageViews = null;
    target.playerStyleImageViews = null;

    // Removing each listener breaks the link from a view back to the fragment, because every
    // listener captured the final target parameter. Each saved reference is set to null right
    // after.
    boardColorOriginalOptionView.setOnClickListener(null);
    boardColorOriginalOptionView = null;
    boardColorOriginalOption2View.setOnClickListener(null);
    boardColorOriginalOption2View = null;
    boardColorOriginalOption3View.setOnClickListener(null);
    boardColorOriginalOption3View = null;
    boardColorOriginalOption4View.setOnClickListener(null);
    boardColorOriginalOption4View = null;
    boardColorOriginalOption5View.setOnClickListener(null);
    boardColorOriginalOption5View = null;
    boardColorGrayOptionView.setOnClickListener(null);
    boardColorGrayOptionView = null;
    boardColorGrayOption2View.setOnClickListener(null);
    boardColorGrayOption2View = null;
    boardColorWhiteOptionView.setOnClickListener(null);
    boardColorWhiteOptionView = null;
    fieldPreviewFullView.setOnClickListener(null);
    fieldPreviewFullView = null;
    fieldPreviewHalfView.setOnClickListener(null);
    fieldPreviewHalfView = null;
    fieldPreviewHalf2View.setOnClickListener(null);
    fieldPreviewHalf2View = null;
    fieldPreviewOuterLinesOnlyView.setOnClickListener(null);
    fieldPreviewOuterLinesOnlyView = null;
    fieldPreviewEmptyView.setOnClickListener(null);
    fieldPreviewEmptyView = null;
    playerMode0View.setOnClickListener(null);
    playerMode0View = null;
    playerMode1View.setOnClickListener(null);
    playerMode1View = null;
    playerMode2View.setOnClickListener(null);
    playerMode2View = null;
    playerMode3View.setOnClickListener(null);
    playerMode3View = null;
    playerMode4View.setOnClickListener(null);
    playerMode4View = null;
  }
}
