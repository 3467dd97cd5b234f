/*
 * Takes the root view of the board screen, finds each required child by id, assigns it to the
 * matching MainActivity field and attaches debounced click listeners that call the activity's
 * handler methods. All work happens in the constructor in one pass, so the activity's view fields
 * are filled once it returns. Views that share a role, such as the four colour swatches or the
 * sixteen line-type icons, share one listener instance, and some of those listeners pass the
 * tapped view along. unbind is the only teardown path: it nulls the activity's fields, detaches
 * every listener attached here and drops the saved views, and it works once per binding.
 */
package com.ralsarex.coachboardbasket.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.ui.widget.BoardView;
import com.ralsarex.coachboardbasket.ui.widget.PatternView;
import com.ralsarex.coachboardbasket.ui.widget.PlayerView;
import com.ralsarex.coachboardbasket.ui.widget.PremiumAwareImageView;

/**
 * Binds the board screen layout (R.layout.activity_main) into MainActivity's fields and wires its
 * click handlers. Each clickable view is kept here so unbind can detach its listener.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; it stays set from construction until unbind, and unbind treats null as
   * the sign that the bindings were already cleared.
   */
  private MainActivity target;

  /**
   * Each clickable view found in the constructor is saved in one of these fields so unbind can
   * remove its listener. They are needed even where the activity has its own field for the same
   * view, because unbind nulls the activity's fields before it removes any listener.
   */
  private View ivBlockDrawingView;
  private View ivLineContArrowEndingView;
  private View ivLineContNoEndingView;
  private View ivLineDashArrowEndingView;
  private View ivLineDashNoEndingView;
  private View ivRedoActionArrowView;
  private View ivResetView;
  private View ivSelectLineColorView;
  private View ivSelectLineThicknessView;
  private View ivSelectLineTypeView;
  private View ivSubstitutesIconView;
  private View ivUndoActionArrowView;
  private View ivAddVideoFrameView;
  private View ivBoardObjectsView;
  private View ivCancelView;
  private View ivExportVideoView;
  private View ivInfoView;
  private View ivLoadView;
  private View ivPauseVideoView;
  private View ivPlayVideoView;
  private View ivQuitVideoModeView;
  private View ivRecordVideoModeView;
  private View ivRemoveVideoFrameView;
  private View ivSaveView;
  private View ivSave2View;
  private View ivSaveVideoView;
  private View ivSettingsView;
  private View ivShareBoardView;
  private View ivTrashView;
  private View ivVideoView;
  private View objectsActionBtnView;
  private View pencilView;
  /**
   * From here down the saved views have no field of their own on MainActivity (some appear only
   * inside its lists), so these references are the only way unbind can reach their listeners.
   */
  private View ivLineColorRedView;
  private View ivLineColorBlueView;
  private View ivLineColorYellowView;
  private View ivLineColorBlackView;
  private View ivLineThickness0View;
  private View ivLineThickness1View;
  private View ivLineThickness2View;
  private View ivLineContArrowEndingStraightView;
  private View ivLineContCrossEndingView;
  private View ivLineContCrossEndingStraightView;
  private View ivLineContNoEndingStraightView;
  private View ivLineContStopEndingView;
  private View ivLineContStopEndingStraightView;
  private View ivLineDashArrowEndingStraightView;
  private View ivLineDashCrossEndingView;
  private View ivLineDashCrossEndingStraightView;
  private View ivLineDashNoEndingStraightView;
  private View ivLineDashStopEndingView;
  private View ivLineDashStopEndingStraightView;
  private View lockedObject0View;
  private View lockedObject1View;

  /**
   * Every lookup is required: a missing id or a view of another type throws while binding.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // target is a final parameter so the anonymous listeners below can capture it; every one of
    // them calls back into this same activity instance.
    this.target = target;

    // Scratch slot reused for every clickable view: each one is found once untyped, cast for the
    // activity field if it has one, given a listener and saved for unbind.
    View view;
    // The quoted text only names the field in the error raised when the id is absent or the view
    // has a different class; it plays no part in a successful lookup.
    target.boardView = Utils.findRequiredViewAsType(source, R.id.boardView, "field 'boardView'", BoardView.class);
    target.defaultBall = Utils.findRequiredViewAsType(source, R.id.defaultBall, "field 'defaultBall'", View.class);
    target.fieldFrameLayout = Utils.findRequiredViewAsType(source, R.id.fieldFrameLayout, "field 'fieldFrameLayout'", FrameLayout.class);
    target.firstTeamStubPosition = Utils.findRequiredViewAsType(source, R.id.firstTeamStubPosition, "field 'firstTeamStubPosition'", TextView.class);
    target.glLineColorsContainer = Utils.findRequiredViewAsType(source, R.id.glLineColorsContainer, "field 'glLineColorsContainer'", ViewGroup.class);
    target.glLineOptionsContainer = Utils.findRequiredViewAsType(source, R.id.glLineOptionsContainer, "field 'glLineOptionsContainer'", ViewGroup.class);
    target.glLineThicknessesContainer = Utils.findRequiredViewAsType(source, R.id.glLineThicknessesContainer, "field 'glLineThicknessesContainer'", ViewGroup.class);
    // Clickable views take two steps instead of findRequiredViewAsType, because the untyped view
    // is needed for the listener and the unbind reference; castView then checks its class against
    // the field's type.
    view = Utils.findRequiredView(source, R.id.ivBlockDrawing, "field 'ivBlockDrawing' and method 'onPencilClicked'");
    target.ivBlockDrawing = Utils.castView(view, R.id.ivBlockDrawing, "field 'ivBlockDrawing'", ImageView.class);
    ivBlockDrawingView = view;
    // Kept in a final local because the pencil view found later gets this same listener, so
    // tapping either ivBlockDrawing or pencil calls onPencilClicked. DebouncingOnClickListener
    // ignores a click while a previous click from any such listener still waits for its re-enable
    // post to run on the main thread, so a quick double tap reaches a handler once.
    final View.OnClickListener onPencilClickedListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPencilClicked();
      }
    };
    view.setOnClickListener(onPencilClickedListener);
    // Views without handlers use the one-step lookup and get no saved reference, since there is no
    // listener to remove later.
    target.ivBoardBackground = Utils.findRequiredViewAsType(source, R.id.ivBoardBackground, "field 'ivBoardBackground'", PatternView.class);
    target.ivBoardLines = Utils.findRequiredViewAsType(source, R.id.ivBoardLines, "field 'ivBoardLines'", ImageView.class);
    // First of sixteen line-type icons that all share the listener created next; only the four
    // NoEnding and ArrowEnding views without Straight get their own activity field, the other
    // twelve are bound further down by listener alone.
    view = Utils.findRequiredView(source, R.id.ivLineContArrowEnding, "field 'ivLineContArrowEnding' and method 'onLineTypeOptionsItemClicked'");
    target.ivLineContArrowEnding = Utils.castView(view, R.id.ivLineContArrowEnding, "field 'ivLineContArrowEnding'", PremiumAwareImageView.class);
    ivLineContArrowEndingView = view;
    // castParam casts the tapped view to PremiumAwareImageView before calling the handler and
    // throws if it has another class. Every view given this listener is also looked up as
    // PremiumAwareImageView for lineTypeImageViews at the end of the constructor, so a wrong class
    // fails during binding rather than on a tap.
    final View.OnClickListener onLineTypeOptionsItemClickedListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTypeOptionsItemClicked(Utils.castParam(p0, "doClick", 0, "onLineTypeOptionsItemClicked", 0, PremiumAwareImageView.class));
      }
    };
    view.setOnClickListener(onLineTypeOptionsItemClickedListener);
    view = Utils.findRequiredView(source, R.id.ivLineContNoEnding, "field 'ivLineContNoEnding' and method 'onLineTypeOptionsItemClicked'");
    target.ivLineContNoEnding = Utils.castView(view, R.id.ivLineContNoEnding, "field 'ivLineContNoEnding'", PremiumAwareImageView.class);
    ivLineContNoEndingView = view;
    view.setOnClickListener(onLineTypeOptionsItemClickedListener);
    view = Utils.findRequiredView(source, R.id.ivLineDashArrowEnding, "field 'ivLineDashArrowEnding' and method 'onLineTypeOptionsItemClicked'");
    target.ivLineDashArrowEnding = Utils.castView(view, R.id.ivLineDashArrowEnding, "field 'ivLineDashArrowEnding'", PremiumAwareImageView.class);
    ivLineDashArrowEndingView = view;
    view.setOnClickListener(onLineTypeOptionsItemClickedListener);
    view = Utils.findRequiredView(source, R.id.ivLineDashNoEnding, "field 'ivLineDashNoEnding' and method 'onLineTypeOptionsItemClicked'");
    target.ivLineDashNoEnding = Utils.castView(view, R.id.ivLineDashNoEnding, "field 'ivLineDashNoEnding'", PremiumAwareImageView.class);
    ivLineDashNoEndingView = view;
    view.setOnClickListener(onLineTypeOptionsItemClickedListener);
    // Listeners used by a single view are created inline and not kept in a local.
    view = Utils.findRequiredView(source, R.id.ivRedoActionArrow, "field 'ivRedoActionArrow' and method 'onRedoActionClicked'");
    target.ivRedoActionArrow = Utils.castView(view, R.id.ivRedoActionArrow, "field 'ivRedoActionArrow'", AppCompatImageView.class);
    ivRedoActionArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedoActionClicked();
      }
    });
    // Tapping ivReset calls resetEverything directly, with no argument and no extra step in
    // between.
    view = Utils.findRequiredView(source, R.id.ivReset, "field 'ivReset' and method 'resetEverything'");
    target.ivReset = Utils.castView(view, R.id.ivReset, "field 'ivReset'", ImageView.class);
    ivResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetEverything();
      }
    });
    // ivSelectLineColor, ivSelectLineThickness and ivSelectLineType each call a no-argument
    // handler, while the individual colour, thickness and line-type options bound later pass the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.ivSelectLineColor, "field 'ivSelectLineColor' and method 'onLineColorOptionsClicked'");
    target.ivSelectLineColor = Utils.castView(view, R.id.ivSelectLineColor, "field 'ivSelectLineColor'", ImageView.class);
    ivSelectLineColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineColorOptionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelectLineThickness, "field 'ivSelectLineThickness' and method 'onLineThicknessOptionsClicked'");
    target.ivSelectLineThickness = Utils.castView(view, R.id.ivSelectLineThickness, "field 'ivSelectLineThickness'", ImageView.class);
    ivSelectLineThicknessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineThicknessOptionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSelectLineType, "field 'ivSelectLineType' and method 'onLineTypesOptionsClicked'");
    target.ivSelectLineType = Utils.castView(view, R.id.ivSelectLineType, "field 'ivSelectLineType'", ImageView.class);
    ivSelectLineTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTypesOptionsClicked();
      }
    });
    // ivSubstitutesIcon is cast to PremiumAwareImageView, so the layout must supply that class or
    // a subclass at this id or binding fails here.
    view = Utils.findRequiredView(source, R.id.ivSubstitutesIcon, "field 'ivSubstitutesIcon' and method 'onSubstitutesClicked'");
    target.ivSubstitutesIcon = Utils.castView(view, R.id.ivSubstitutesIcon, "field 'ivSubstitutesIcon'", PremiumAwareImageView.class);
    ivSubstitutesIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubstitutesClicked();
      }
    });
    // Undo and redo are separate views with separate no-argument handlers; the binding itself
    // keeps no state about either.
    view = Utils.findRequiredView(source, R.id.ivUndoActionArrow, "field 'ivUndoActionArrow' and method 'onUndoActionClicked'");
    target.ivUndoActionArrow = Utils.castView(view, R.id.ivUndoActionArrow, "field 'ivUndoActionArrow'", AppCompatImageView.class);
    ivUndoActionArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoActionClicked();
      }
    });
    // The saved reference is named differently from the activity field (ivAddVideoFrameView for
    // iv_add_video_frame); unbind clears the saved reference, not the field, when it removes the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_add_video_frame, "field 'iv_add_video_frame' and method 'onAddVideoFrameClicked'");
    target.iv_add_video_frame = Utils.castView(view, R.id.iv_add_video_frame, "field 'iv_add_video_frame'", AppCompatImageView.class);
    ivAddVideoFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddVideoFrameClicked();
      }
    });
    // This listener is kept in a local because objectsActionBtn is bound to it further down, so
    // both views reach onBoardObjectsMenuOptionClicked.
    view = Utils.findRequiredView(source, R.id.iv_board_objects, "field 'iv_board_objects' and method 'onBoardObjectsMenuOptionClicked'");
    target.iv_board_objects = Utils.castView(view, R.id.iv_board_objects, "field 'iv_board_objects'", ImageView.class);
    ivBoardObjectsView = view;
    final View.OnClickListener onBoardObjectsMenuOptionClickedListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardObjectsMenuOptionClicked();
      }
    };
    view.setOnClickListener(onBoardObjectsMenuOptionClickedListener);
    // iv_cancel is cast to Button rather than an image view, so the layout entry at this id must
    // be a Button or a subclass.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onCancelEditActionClicked'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", Button.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelEditActionClicked();
      }
    });
    // Like ivSubstitutesIcon, iv_export_video must be a PremiumAwareImageView in the layout for
    // the cast to pass.
    view = Utils.findRequiredView(source, R.id.iv_export_video, "field 'iv_export_video' and method 'onExportVideoClicked'");
    target.iv_export_video = Utils.castView(view, R.id.iv_export_video, "field 'iv_export_video'", PremiumAwareImageView.class);
    ivExportVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExportVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "field 'iv_info' and method 'onInfoClicked'");
    target.iv_info = Utils.castView(view, R.id.iv_info, "field 'iv_info'", ImageView.class);
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_load, "field 'iv_load' and method 'onLoadBoardClicked'");
    target.iv_load = Utils.castView(view, R.id.iv_load, "field 'iv_load'", ImageView.class);
    ivLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadBoardClicked();
      }
    });
    // Play and pause are separate views with separate handlers; this binding does not toggle
    // between them.
    view = Utils.findRequiredView(source, R.id.iv_pause_video, "field 'iv_pause_video' and method 'onPauseVideoClicked'");
    target.iv_pause_video = Utils.castView(view, R.id.iv_pause_video, "field 'iv_pause_video'", AppCompatImageView.class);
    ivPauseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_video, "field 'iv_play_video' and method 'onPlayVideoClicked'");
    target.iv_play_video = Utils.castView(view, R.id.iv_play_video, "field 'iv_play_video'", AppCompatImageView.class);
    ivPlayVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quit_video_mode, "field 'iv_quit_video_mode' and method 'onQuitVideoClicked'");
    target.iv_quit_video_mode = Utils.castView(view, R.id.iv_quit_video_mode, "field 'iv_quit_video_mode'", ImageView.class);
    ivQuitVideoModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuitVideoClicked();
      }
    });
    // iv_record_video_mode is a Button, and its handler gets no argument, so nothing passed from
    // here tells a start from a stop.
    view = Utils.findRequiredView(source, R.id.iv_record_video_mode, "field 'iv_record_video_mode' and method 'onStartStopRecordingVideoClicked'");
    target.iv_record_video_mode = Utils.castView(view, R.id.iv_record_video_mode, "field 'iv_record_video_mode'", Button.class);
    ivRecordVideoModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartStopRecordingVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove_video_frame, "field 'iv_remove_video_frame' and method 'onRemoveVideoFrameClicked'");
    target.iv_remove_video_frame = Utils.castView(view, R.id.iv_remove_video_frame, "field 'iv_remove_video_frame'", AppCompatImageView.class);
    ivRemoveVideoFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveVideoFrameClicked();
      }
    });
    // iv_save and iv_save2 are distinct views with distinct handlers: onSaveBoardClicked here and
    // onSaveEditedBoardClicked below.
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'iv_save' and method 'onSaveBoardClicked'");
    target.iv_save = Utils.castView(view, R.id.iv_save, "field 'iv_save'", ImageView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveBoardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save2, "field 'iv_save2' and method 'onSaveEditedBoardClicked'");
    target.iv_save2 = Utils.castView(view, R.id.iv_save2, "field 'iv_save2'", ImageView.class);
    ivSave2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveEditedBoardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save_video, "field 'iv_save_video' and method 'onSaveVideoClicked'");
    target.iv_save_video = Utils.castView(view, R.id.iv_save_video, "field 'iv_save_video'", ImageView.class);
    ivSaveVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'iv_settings' and method 'onSettingsClicked'");
    target.iv_settings = Utils.castView(view, R.id.iv_settings, "field 'iv_settings'", ImageView.class);
    ivSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_board, "field 'iv_share_board' and method 'onShareBoardClicked'");
    target.iv_share_board = Utils.castView(view, R.id.iv_share_board, "field 'iv_share_board'", ImageView.class);
    ivShareBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareBoardClicked();
      }
    });
    // The trash view is wired to onClearAllClicked, separate from ivReset's resetEverything above.
    view = Utils.findRequiredView(source, R.id.iv_trash, "field 'iv_trash' and method 'onClearAllClicked'");
    target.iv_trash = Utils.castView(view, R.id.iv_trash, "field 'iv_trash'", ImageView.class);
    ivTrashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onVideoClicked'");
    target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClicked();
      }
    });
    // The seek bar and its label are only stored; no listener is attached here, so unbind has
    // nothing to detach for them.
    target.iv_video_frame_seek_bar = Utils.findRequiredViewAsType(source, R.id.iv_video_frame_seek_bar, "field 'iv_video_frame_seek_bar'", SeekBar.class);
    target.iv_video_frame_text_view = Utils.findRequiredViewAsType(source, R.id.iv_video_frame_text_view, "field 'iv_video_frame_text_view'", TextView.class);
    // The menus and layouts from here to mainContainer are likewise only stored, with no listener
    // and no saved reference.
    target.leftExtraObjectsMenu = Utils.findRequiredViewAsType(source, R.id.leftExtraObjectsMenu, "field 'leftExtraObjectsMenu'", LinearLayout.class);
    target.llActionArrowsLayout = Utils.findRequiredViewAsType(source, R.id.llActionArrowsLayout, "field 'llActionArrowsLayout'", ViewGroup.class);
    target.llSubstitutesTeamA = Utils.findRequiredViewAsType(source, R.id.llSubstitutesTeamA, "field 'llSubstitutesTeamA'", LinearLayout.class);
    target.llSubstitutesTeamB = Utils.findRequiredViewAsType(source, R.id.llSubstitutesTeamB, "field 'llSubstitutesTeamB'", LinearLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", RelativeLayout.class);
    // Reuses the listener from iv_board_objects; its saved reference is still separate, so unbind
    // detaches both.
    view = Utils.findRequiredView(source, R.id.objectsActionBtn, "field 'objectsActionBtn' and method 'onBoardObjectsMenuOptionClicked'");
    target.objectsActionBtn = Utils.castView(view, R.id.objectsActionBtn, "field 'objectsActionBtn'", AppCompatImageView.class);
    objectsActionBtnView = view;
    view.setOnClickListener(onBoardObjectsMenuOptionClickedListener);
    target.objectsContainer = Utils.findRequiredViewAsType(source, R.id.objectsContainer, "field 'objectsContainer'", RelativeLayout.class);
    // Reuses the pencil listener created for ivBlockDrawing, so either view calls onPencilClicked.
    view = Utils.findRequiredView(source, R.id.pencil, "field 'pencil' and method 'onPencilClicked'");
    target.pencil = Utils.castView(view, R.id.pencil, "field 'pencil'", ImageView.class);
    pencilView = view;
    view.setOnClickListener(onPencilClickedListener);
    // The views stored from here to toolbarVideo get no listener; playerSubstituteAnimView must be
    // a PlayerView and the toolbars only need to be ViewGroups.
    target.playerSubstituteAnimView = Utils.findRequiredViewAsType(source, R.id.playerSubstituteAnimView, "field 'playerSubstituteAnimView'", PlayerView.class);
    target.premiumLoadingView = Utils.findRequiredViewAsType(source, R.id.premiumLoadingView, "field 'premiumLoadingView'", ViewGroup.class);
    target.recordHeaderTextView = Utils.findRequiredViewAsType(source, R.id.recordHeaderTextView, "field 'recordHeaderTextView'", TextView.class);
    target.rightExtraObjectsMenu = Utils.findRequiredViewAsType(source, R.id.rightExtraObjectsMenu, "field 'rightExtraObjectsMenu'", LinearLayout.class);
    target.rlBottomDrawingActionsLayout = Utils.findRequiredViewAsType(source, R.id.rlBottomDrawingActionsLayout, "field 'rlBottomDrawingActionsLayout'", ViewGroup.class);
    target.rlExtraObjectsMenu = Utils.findRequiredViewAsType(source, R.id.rlExtraObjectsMenu, "field 'rlExtraObjectsMenu'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.secondTeamStubPosition = Utils.findRequiredViewAsType(source, R.id.secondTeamStubPosition, "field 'secondTeamStubPosition'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ViewGroup.class);
    target.toolbarVideo = Utils.findRequiredViewAsType(source, R.id.toolbarVideo, "field 'toolbarVideo'", ViewGroup.class);
    // These views have no activity field, so the description names only the method; it appears in
    // the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.ivLineColorRed, "method 'onLineColorSelected'");
    ivLineColorRedView = view;
    // The tapped swatch is passed as a plain View, and red, blue, yellow and black share this one
    // listener, so that view is all the handler gets to tell the colours apart.
    final View.OnClickListener onLineColorSelectedListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineColorSelected(p0);
      }
    };
    view.setOnClickListener(onLineColorSelectedListener);
    view = Utils.findRequiredView(source, R.id.ivLineColorBlue, "method 'onLineColorSelected'");
    ivLineColorBlueView = view;
    view.setOnClickListener(onLineColorSelectedListener);
    view = Utils.findRequiredView(source, R.id.ivLineColorYellow, "method 'onLineColorSelected'");
    ivLineColorYellowView = view;
    view.setOnClickListener(onLineColorSelectedListener);
    view = Utils.findRequiredView(source, R.id.ivLineColorBlack, "method 'onLineColorSelected'");
    ivLineColorBlackView = view;
    view.setOnClickListener(onLineColorSelectedListener);
    // The three thickness options, 0 to 2, share one listener that passes the tapped view the same
    // way as the colour swatches.
    view = Utils.findRequiredView(source, R.id.ivLineThickness0, "method 'onLineThicknessSelected'");
    ivLineThickness0View = view;
    final View.OnClickListener onLineThicknessSelectedListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineThicknessSelected(p0);
      }
    };
    view.setOnClickListener(onLineThicknessSelectedListener);
    view = Utils.findRequiredView(source, R.id.ivLineThickness1, "method 'onLineThicknessSelected'");
    ivLineThickness1View = view;
    view.setOnClickListener(onLineThicknessSelectedListener);
    view = Utils.findRequiredView(source, R.id.ivLineThickness2, "method 'onLineThicknessSelected'");
    ivLineThickness2View = view;
    view.setOnClickListener(onLineThicknessSelectedListener);
    // The remaining twelve line-type icons, the Straight variants and the Cross and Stop endings,
    // reuse the line-type listener from above; their PremiumAwareImageView class is checked only
    // at the lineTypeImageViews lookup below.
    view = Utils.findRequiredView(source, R.id.ivLineContArrowEndingStraight, "method 'onLineTypeOptionsItemClicked'");
    ivLineContArrowEndingStraightView = view;
    view.setOnClickListener(onLineTypeOptionsItemClickedListener);
    view = Utils.findRequiredView(source, R.id.ivLineContCrossEnding, "method 'onLineTypeOptionsItemClicked'");
    ivLineContCrossEndingView = view;
    view.setOnClickListener(onLineTypeOptionsItemClickedListener);
    view = Utils.findRequiredView(source, R.id.ivLineContCrossEndingStraight, "method 'onLineTypeOptionsItemClicked'");
    ivLineContCrossEndingStraightView = view;
    view.setOnClickListener(onLineTypeOptionsItemClickedListener);
    view = Utils.findRequiredView(source, R.id.ivLineContNoEndingStraight, "method 'onLineTypeOptionsItemClicked'");
    ivLineContNoEndingStraightView = view;
    view.setOnClickListener(onLineTypeOptionsItemClickedListener);
    view = Utils.findRequiredView(source, R.id.ivLineContStopEnding, "method 'onLineTypeOptionsItemClicked'");
    ivLineContStopEndingView = view;
    view.setOnClickListener(onLineTypeOptionsItemClickedListener);
    view = Utils.findRequiredView(source, R.id.ivLineContStopEndingStraight, "method 'onLineTypeOptionsItemClicked'");
    ivLineContStopEndingStraightView = view;
    view.setOnClickListener(onLineTypeOptionsItemClickedListener);
    view = Utils.findRequiredView(source, R.id.ivLineDashArrowEndingStraight, "method 'onLineTypeOptionsItemClicked'");
    ivLineDashArrowEndingStraightView = view;
    view.setOnClickListener(onLineTypeOptionsItemClickedListener);
    view = Utils.findRequiredView(source, R.id.ivLineDashCrossEnding, "method 'onLineTypeOptionsItemClicked'");
    ivLineDashCrossEndingView = view;
    view.setOnClickListener(onLineTypeOptionsItemClickedListener);
    view = Utils.findRequiredView(source, R.id.ivLineDashCrossEndingStraight, "method 'onLineTypeOptionsItemClicked'");
    ivLineDashCrossEndingStraightView = view;
    view.setOnClickListener(onLineTypeOptionsItemClickedListener);
    view = Utils.findRequiredView(source, R.id.ivLineDashNoEndingStraight, "method 'onLineTypeOptionsItemClicked'");
    ivLineDashNoEndingStraightView = view;
    view.setOnClickListener(onLineTypeOptionsItemClickedListener);
    view = Utils.findRequiredView(source, R.id.ivLineDashStopEnding, "method 'onLineTypeOptionsItemClicked'");
    ivLineDashStopEndingView = view;
    view.setOnClickListener(onLineTypeOptionsItemClickedListener);
    view = Utils.findRequiredView(source, R.id.ivLineDashStopEndingStraight, "method 'onLineTypeOptionsItemClicked'");
    ivLineDashStopEndingStraightView = view;
    view.setOnClickListener(onLineTypeOptionsItemClickedListener);
    // The two locked-object views share a listener whose handler takes no argument, so the handler
    // is not told which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.lockedObject0, "method 'onLockedItemActionClicked'");
    lockedObject0View = view;
    final View.OnClickListener onLockedItemActionClickedListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLockedItemActionClicked();
      }
    };
    view.setOnClickListener(onLockedItemActionClickedListener);
    view = Utils.findRequiredView(source, R.id.lockedObject1, "method 'onLockedItemActionClicked'");
    lockedObject1View = view;
    view.setOnClickListener(onLockedItemActionClickedListener);
    // Looks up all sixteen line-type icons again in the order listed, so index 0 is
    // ivLineContArrowEnding and index 15 is ivLineDashStopEndingStraight. Each lookup is required,
    // so listFilteringNull drops nothing here and the list always has sixteen entries; each id
    // yields the same view object already stored or given a listener above.
    target.lineTypeImageViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.ivLineContArrowEnding, "field 'lineTypeImageViews'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.ivLineContArrowEndingStraight, "field 'lineTypeImageViews'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.ivLineContCrossEnding, "field 'lineTypeImageViews'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.ivLineContCrossEndingStraight, "field 'lineTypeImageViews'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.ivLineContNoEnding, "field 'lineTypeImageViews'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.ivLineContNoEndingStraight, "field 'lineTypeImageViews'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.ivLineContStopEnding, "field 'lineTypeImageViews'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.ivLineContStopEndingStraight, "field 'lineTypeImageViews'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.ivLineDashArrowEnding, "field 'lineTypeImageViews'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.ivLineDashArrowEndingStraight, "field 'lineTypeImageViews'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.ivLineDashCrossEnding, "field 'lineTypeImageViews'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.ivLineDashCrossEndingStraight, "field 'lineTypeImageViews'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.ivLineDashNoEnding, "field 'lineTypeImageViews'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.ivLineDashNoEndingStraight, "field 'lineTypeImageViews'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.ivLineDashStopEnding, "field 'lineTypeImageViews'", PremiumAwareImageView.class), Utils.findRequiredViewAsType(source, R.id.ivLineDashStopEndingStraight, "field 'lineTypeImageViews'", PremiumAwareImageView.class));
    // Both locked-object views must be LinearLayouts; index 0 is lockedObject0 and index 1 is
    // lockedObject1.
    target.lockedObjectsViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.lockedObject0, "field 'lockedObjectsViews'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.lockedObject1, "field 'lockedObjectsViews'", LinearLayout.class));
    // Eleven player views per team, teamAplayer0 to teamAplayer10, in an array whose index equals
    // the number in the id; every lookup is required, so arrayFilteringNull drops nothing and the
    // length is always 11.
    target.teamAplayers = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.teamAplayer0, "field 'teamAplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamAplayer1, "field 'teamAplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamAplayer2, "field 'teamAplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamAplayer3, "field 'teamAplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamAplayer4, "field 'teamAplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamAplayer5, "field 'teamAplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamAplayer6, "field 'teamAplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamAplayer7, "field 'teamAplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamAplayer8, "field 'teamAplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamAplayer9, "field 'teamAplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamAplayer10, "field 'teamAplayers'", PlayerView.class));
    // Same layout for team B: index i holds teamBplayer i, eleven entries.
    target.teamBplayers = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.teamBplayer0, "field 'teamBplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBplayer1, "field 'teamBplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBplayer2, "field 'teamBplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBplayer3, "field 'teamBplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBplayer4, "field 'teamBplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBplayer5, "field 'teamBplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBplayer6, "field 'teamBplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBplayer7, "field 'teamBplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBplayer8, "field 'teamBplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBplayer9, "field 'teamBplayers'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBplayer10, "field 'teamBplayers'", PlayerView.class));
    // Substitutes run from 0 to 8, so these arrays hold nine players per team, with index i
    // holding substitute i.
    target.teamASubstitutes = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.teamASubstitute0, "field 'teamASubstitutes'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamASubstitute1, "field 'teamASubstitutes'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamASubstitute2, "field 'teamASubstitutes'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamASubstitute3, "field 'teamASubstitutes'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamASubstitute4, "field 'teamASubstitutes'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamASubstitute5, "field 'teamASubstitutes'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamASubstitute6, "field 'teamASubstitutes'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamASubstitute7, "field 'teamASubstitutes'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamASubstitute8, "field 'teamASubstitutes'", PlayerView.class));
    target.teamBSubstitutes = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.teamBSubstitute0, "field 'teamBSubstitutes'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBSubstitute1, "field 'teamBSubstitutes'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBSubstitute2, "field 'teamBSubstitutes'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBSubstitute3, "field 'teamBSubstitutes'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBSubstitute4, "field 'teamBSubstitutes'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBSubstitute5, "field 'teamBSubstitutes'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBSubstitute6, "field 'teamBSubstitutes'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBSubstitute7, "field 'teamBSubstitutes'", PlayerView.class), Utils.findRequiredViewAsType(source, R.id.teamBSubstitute8, "field 'teamBSubstitutes'", PlayerView.class));
  }

  /**
   * Order matters: target is cleared first so a repeated call fails at the check instead of
   * touching views, then the activity's view fields are released, then each listener is removed,
   * since the listeners hold the activity and would keep it reachable through any view that
   * outlives it.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind on the same binding throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any MainActivity code that reads its view fields gets null.
    target.boardView = null;
    target.defaultBall = null;
    target.fieldFrameLayout = null;
    target.firstTeamStubPosition = null;
    target.glLineColorsContainer = null;
    target.glLineOptionsContainer = null;
    target.glLineThicknessesContainer = null;
    target.ivBlockDrawing = null;
    target.ivBoardBackground = null;
    target.ivBoardLines = null;
    target.ivLineContArrowEnding = null;
    target.ivLineContNoEnding = null;
    target.ivLineDashArrowEnding = null;
    target.ivLineDashNoEnding = null;
    target.ivRedoActionArrow = null;
    target.ivReset = null;
    target.ivSelectLineColor = null;
    target.ivSelectLineThickness = null;
    target.ivSelectLineType = null;
    target.ivSubstitutesIcon = null;
    target.ivUndoActionArrow = null;
    target.iv_add_video_frame = null;
    target.iv_board_objects = null;
    target.iv_cancel = null;
    target.iv_export_video = null;
    target.iv_info = null;
    target.iv_load = null;
    target.iv_pause_video = null;
    target.iv_play_video = null;
    target.iv_quit_video_mode = null;
    target.iv_record_video_mode = null;
    target.iv_remove_video_frame = null;
    target.iv_save = null;
    target.iv_save2 = null;
    target.iv_save_video = null;
    target.iv_settings = null;
    target.iv_share_board = null;
    target.iv_trash = null;
    target.iv_video = null;
    target.iv_video_frame_seek_bar = null;
    target.iv_video_frame_text_view = null;
    target.leftExtraObjectsMenu = null;
    target.llActionArrowsLayout = null;
    target.llSubstitutesTeamA = null;
    target.llSubstitutesTeamB = null;
    target.mainContainer = null;
    target.objectsActionBtn = null;
    target.objectsContainer = null;
    target.pencil = null;
    target.playerSubstituteAnimView = null;
    target.premiumLoadingView = null;
    target.recordHeaderTextView = null;
    target.rightExtraObjectsMenu = null;
    target.rlBottomDrawingActionsLayout = null;
    target.rlExtraObjectsMenu = null;
    target.rootLayout = null;
    target.secondTeamStubPosition = null;
    target.toolbar = null;
    target.toolbarVideo = null;
    // Clearing these collections does not touch their views; the line-type and locked-object views
    // in them lose their listeners below through the saved references.
    target.lineTypeImageViews = null;
    target.lockedObjectsViews = null;
    target.teamAplayers = null;
    target.teamBplayers = null;
    target.teamASubstitutes = null;
    target.teamBSubstitutes = null;

    // Listeners are removed through the saved references rather than the activity fields, which
    // are already null here and which some of these views never had.
    ivBlockDrawingView.setOnClickListener(null);
    ivBlockDrawingView = null;
    ivLineContArrowEndingView.setOnClickListener(null);
    ivLineContArrowEndingView = null;
    ivLineContNoEndingView.setOnClickListener(null);
    ivLineContNoEndingView = null;
    ivLineDashArrowEndingView.setOnClickListener(null);
    ivLineDashArrowEndingView = null;
    ivLineDashNoEndingView.setOnClickListener(null);
    ivLineDashNoEndingView = null;
    ivRedoActionArrowView.setOnClickListener(null);
    ivRedoActionArrowView = null;
    ivResetView.setOnClickListener(null);
    ivResetView = null;
    ivSelectLineColorView.setOnClickListener(null);
    ivSelectLineColorView = null;
    ivSelectLineThicknessView.setOnClickListener(null);
    ivSelectLineThicknessView = null;
    ivSelectLineTypeView.setOnClickListener(null);
    ivSelectLineTypeView = null;
    ivSubstitutesIconView.setOnClickListener(null);
    ivSubstitutesIconView = null;
    ivUndoActionArrowView.setOnClickListener(null);
    ivUndoActionArrowView = null;
    ivAddVideoFrameView.setOnClickListener(null);
    ivAddVideoFrameView = null;
    ivBoardObjectsView.setOnClickListener(null);
    ivBoardObjectsView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivExportVideoView.setOnClickListener(null);
    ivExportVideoView = null;
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
    ivLoadView.setOnClickListener(null);
    ivLoadView = null;
    ivPauseVideoView.setOnClickListener(null);
    ivPauseVideoView = null;
    ivPlayVideoView.setOnClickListener(null);
    ivPlayVideoView = null;
    ivQuitVideoModeView.setOnClickListener(null);
    ivQuitVideoModeView = null;
    ivRecordVideoModeView.setOnClickListener(null);
    ivRecordVideoModeView = null;
    ivRemoveVideoFrameView.setOnClickListener(null);
    ivRemoveVideoFrameView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivSave2View.setOnClickListener(null);
    ivSave2View = null;
    ivSaveVideoView.setOnClickListener(null);
    ivSaveVideoView = null;
    ivSettingsView.setOnClickListener(null);
    ivSettingsView = null;
    ivShareBoardView.setOnClickListener(null);
    ivShareBoardView = null;
    ivTrashView.setOnClickListener(null);
    ivTrashView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    objectsActionBtnView.setOnClickListener(null);
    objectsActionBtnView = null;
    pencilView.setOnClickListener(null);
    pencilView = null;
    // The swatch, thickness, straight line-type and locked-object views exist only in these saved
    // references, so this is the only place their listeners are removed.
    ivLineColorRedView.setOnClickListener(null);
    ivLineColorRedView = null;
    ivLineColorBlueView.setOnClickListener(null);
    ivLineColorBlueView = null;
    ivLineColorYellowView.setOnClickListener(null);
    ivLineColorYellowView = null;
    ivLineColorBlackView.setOnClickListener(null);
    ivLineColorBlackView = null;
    ivLineThickness0View.setOnClickListener(null);
    ivLineThickness0View = null;
    ivLineThickness1View.setOnClickListener(null);
    ivLineThickness1View = null;
    ivLineThickness2View.setOnClickListener(null);
    ivLineThickness2View = null;
    ivLineContArrowEndingStraightView.setOnClickListener(null);
    ivLineContArrowEndingStraightView = null;
    ivLineContCrossEndingView.setOnClickListener(null);
    ivLineContCrossEndingView = null;
    ivLineContCrossEndingStraightView.setOnClickListener(null);
    ivLineContCrossEndingStraightView = null;
    ivLineContNoEndingStraightView.setOnClickListener(null);
    ivLineContNoEndingStraightView = null;
    ivLineContStopEndingView.setOnClickListener(null);
    ivLineContStopEndingView = null;
    ivLineContStopEndingStraightView.setOnClickListener(null);
    ivLineContStopEndingStraightView = null;
    ivLineDashArrowEndingStraightView.setOnClickListener(null);
    ivLineDashArrowEndingStraightView = null;
    ivLineDashCrossEndingView.setOnClickListener(null);
    ivLineDashCrossEndingView = null;
    ivLineDashCrossEndingStraightView.setOnClickListener(null);
    ivLineDashCrossEndingStraightView = null;
    ivLineDashNoEndingStraightView.setOnClickListener(null);
    ivLineDashNoEndingStraightView = null;
    ivLineDashStopEndingView.setOnClickListener(null);
    ivLineDashStopEndingView = null;
    ivLineDashStopEndingStraightView.setOnClickListener(null);
    ivLineDashStopEndingStraightView = null;
    // After the last two locked-object listeners are removed, the binding holds no view and no
    // activity, and no view still points at a listener created in the constructor.
    lockedObject0View.setOnClickListener(null);
    lockedObject0View = null;
    lockedObject1View.setOnClickListener(null);
    lockedObject1View = null;
  }
}
