/*
 * Runs the board screen as the view half of BoardPresenter. Clicks and EventBus events are
 * forwarded to the presenter, which calls back through the BoardScreenView methods to place
 * players, objects, notes and lines. Drag and drop links the touch handlers, which start drags
 * labelled CLIP_DATA_PLAYER, CLIP_DATA_PLAYER_SUBSTITUTE, CLIP_DATA_EXTRA_OBJECT or
 * CLIP_DATA_EXTRA_OBJECT_MOVE, to the drag listeners on players, substitutes, objects and
 * mainContainer; all of them share draggedView, dragX, dragY and dragInProgress. Video export runs
 * in order: an ExportBoardEvent, then a storage permission check before Android Q, the screen
 * capture consent, onActivityResult, prepareVideoFile, and the recorder started while
 * animateFrames plays. First-run hints are stored as 0/1 flags in intPrefs, and many of them chain
 * into the next hint when hidden.
 */
package com.ralsarex.coachboardbasket.ui;

import events.AppUpgradedEvent;
import events.BallVisibilityEvent;
import events.BoardColorEvent;
import events.ExportBoardEvent;
import events.PlayerSizeEvent;
import events.PlayerStyleEvent;
import events.ShareBoardEvent;

import app.board.AppInstallChecker;
import app.board.AppPrefs;
import app.board.BoardSettings;
import app.board.IntPrefs;

import app.contracts.BoardPresenter;
import app.contracts.BoardScreenView;
import app.contracts.Refreshable;
import app.contracts.AnimationCode;
import app.contracts.VideoRequestCode;

import recorder.RecorderListener;
import recorder.ScreenRecorder;

import review.ReviewPrompt;
import premium.PremiumDialogs;
import repository.EventRepository;
import sync.SyncManager;
import analytics.AnalyticsTracker;
import rating.RatingDialog;
import tooltip.HintTooltip;
import transitions.BoardTransitions;

import utils.BoardResources;
import utils.GestureTouchListener;
import utils.ImageExporter;
import utils.ViewIds;
import utils.WindowUtils;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.app.App;
import com.ralsarex.coachboardbasket.data.models.BoardObject;
import com.ralsarex.coachboardbasket.data.models.Line;
import com.ralsarex.coachboardbasket.data.models.Player;
import com.ralsarex.coachboardbasket.data.models.PlayerOnBoard;
import com.ralsarex.coachboardbasket.data.models.PlayerPlacement;
import com.ralsarex.coachboardbasket.data.video.FrameAdvanceTask;
import com.ralsarex.coachboardbasket.data.video.FrameStepTask;
import com.ralsarex.coachboardbasket.data.video.VideoFrame;
import com.ralsarex.coachboardbasket.data.video.VideoFrameMaps;
import com.ralsarex.coachboardbasket.data.video.VideoFrameObject;
import com.ralsarex.coachboardbasket.data.video.VideoFramePlayer;
import com.ralsarex.coachboardbasket.ui.ads.ManagerAdFragment;
import com.ralsarex.coachboardbasket.ui.board_details.BoardDetailsFragment;
import com.ralsarex.coachboardbasket.ui.main_board.SaveEditBoardDialogFragment;
import com.ralsarex.coachboardbasket.ui.main_board.SaveEditNoteDialogFragment;
import com.ralsarex.coachboardbasket.ui.saved_boards.PlaybookFragment;
import com.ralsarex.coachboardbasket.ui.settings.SettingsDialogFragment;
import com.ralsarex.coachboardbasket.ui.teams.team_players.AddPlayerFragment;
import com.ralsarex.coachboardbasket.ui.widget.BoardView;
import com.ralsarex.coachboardbasket.ui.widget.PatternView;
import com.ralsarex.coachboardbasket.ui.widget.PlayerView;
import com.ralsarex.coachboardbasket.ui.widget.PremiumAwareImageView;

import com.orhanobut.hawk.Hawk;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main board screen and the view side of BoardPresenter through BoardScreenView. It owns the player,
 * substitute, object and note views, runs drag and drop between them, plays and exports frame
 * animations, and records the screen for video export.
 */
public class MainActivity extends AppCompatActivity
        implements HasAndroidInjector, BoardScreenView, BoardView.OnLineDrawnListener, Refreshable, RecorderListener {
    /**
     * Request code for the screen capture consent intent. onActivityResult handles only results
     * carrying this code.
     */
    private static final int REQUEST_CODE_SCREEN_CAPTURE = 777;
    /**
     * Request code for the pre-Q WRITE_EXTERNAL_STORAGE request. onRequestPermissionsResult acts
     * only on this code.
     */
    private static final int PERMISSION_CODE = 23;

    /**
     * Holds premium state, session count and start time, and the reset-alert flag. It is read from
     * onStart and by many click handlers.
     */
    AppPrefs appPrefs;
    /**
     * Stores each hint's shown flag and the global "dont_show_hints" switch, as integers where 0
     * means not yet shown or enabled.
     */
    IntPrefs intPrefs;
    BoardSettings boardSettings;
    PremiumDialogs dialogs;
    /**
     * Id of the object whose popup is open. It is set by a double tap on an object or note view,
     * and read by the popup delete, duplicate, rotate, edit and size controls.
     */
    int selectedObjectId;
    /**
     * Board being edited. It is set by setEditMode, set to -1 by clearEditState, and passed to
     * presenter.showEditBoard when the edited play is saved.
     */
    int editBoardId;
    /**
     * Board whose details the info button opens. A value of -1 makes onInfoClicked do nothing.
     * enableDrawing and disableDrawing toggle the info button only when it is above 0.
     */
    int infoBoardId;
    /**
     * Frame seek bar listener, created once in enterVideoMode. setFrameCount and setFrameProgress
     * detach it around setProgress, so programmatic moves do not call presenter.selectFrame.
     */
    SeekBar.OnSeekBarChangeListener seekBarListener;
    /**
     * Start time of the current video export. prepareVideoFile and onVideoExported both pass it to
     * ScreenRecorder.buildFileName, so the success message names the same file that was written.
     */
    long exportStartTime;
    /**
     * Created lazily by enterVideoMode and reused afterwards. The export, stop and error paths all
     * go through this instance.
     */
    private ScreenRecorder recorder;
    /**
     * Stays null until prepareReviewPrompt runs, which happens 3 s after the first layout for
     * non-premium users. checkReviewPrompt skips showing while it is null.
     */
    private ReviewPrompt reviewPrompt;
    /**
     * Set only on the Android Q and later path of prepareVideoFile. clearVideoPending reuses
     * videoValues and videoUri to update that MediaStore row after recording.
     */
    ContentResolver contentResolver;
    ContentValues videoValues;
    Uri videoUri;
    @BindView(R.id.boardView)
    BoardView boardView;
    @BindView(R.id.defaultBall)
    View defaultBall;
    @BindView(R.id.fieldFrameLayout)
    FrameLayout fieldFrameLayout;
    /**
     * Its X and Y mark the parking spot for team A players that are not on court. isPlaying,
     * resetPlayer and placeTeamAPlayerAtStub compare against or move to this point.
     */
    @BindView(R.id.firstTeamStubPosition)
    TextView firstTeamStubPosition;
    @BindView(R.id.glLineColorsContainer)
    ViewGroup glLineColorsContainer;
    @BindView(R.id.glLineOptionsContainer)
    ViewGroup glLineOptionsContainer;
    @BindView(R.id.glLineThicknessesContainer)
    ViewGroup glLineThicknessesContainer;
    @BindView(R.id.ivBlockDrawing)
    ImageView ivBlockDrawing;
    @BindView(R.id.ivBoardBackground)
    PatternView ivBoardBackground;
    @BindView(R.id.ivBoardLines)
    ImageView ivBoardLines;
    @BindView(R.id.ivLineContArrowEnding)
    PremiumAwareImageView ivLineContArrowEnding;
    @BindView(R.id.ivLineContNoEnding)
    PremiumAwareImageView ivLineContNoEnding;
    @BindView(R.id.ivLineDashArrowEnding)
    PremiumAwareImageView ivLineDashArrowEnding;
    @BindView(R.id.ivLineDashNoEnding)
    PremiumAwareImageView ivLineDashNoEnding;
    @BindView(R.id.ivRedoActionArrow)
    AppCompatImageView ivRedoActionArrow;
    @BindView(R.id.ivReset)
    ImageView ivReset;
    @BindView(R.id.ivSelectLineColor)
    ImageView ivSelectLineColor;
    @BindView(R.id.ivSelectLineThickness)
    ImageView ivSelectLineThickness;
    @BindView(R.id.ivSelectLineType)
    ImageView ivSelectLineType;
    @BindView(R.id.ivSubstitutesIcon)
    PremiumAwareImageView ivSubstitutesIcon;
    @BindView(R.id.ivUndoActionArrow)
    AppCompatImageView ivUndoActionArrow;
    @BindView(R.id.iv_add_video_frame)
    AppCompatImageView iv_add_video_frame;
    @BindView(R.id.iv_board_objects)
    ImageView iv_board_objects;
    @BindView(R.id.iv_cancel)
    Button iv_cancel;
    @BindView(R.id.iv_export_video)
    PremiumAwareImageView iv_export_video;
    @BindView(R.id.iv_info)
    ImageView iv_info;
    @BindView(R.id.iv_load)
    ImageView iv_load;
    @BindView(R.id.iv_pause_video)
    AppCompatImageView iv_pause_video;
    @BindView(R.id.iv_play_video)
    AppCompatImageView iv_play_video;
    @BindView(R.id.iv_quit_video_mode)
    ImageView iv_quit_video_mode;
    @BindView(R.id.iv_record_video_mode)
    Button iv_record_video_mode;
    @BindView(R.id.iv_remove_video_frame)
    AppCompatImageView iv_remove_video_frame;
    @BindView(R.id.iv_save)
    ImageView iv_save;
    @BindView(R.id.iv_save2)
    ImageView iv_save2;
    @BindView(R.id.iv_save_video)
    ImageView iv_save_video;
    @BindView(R.id.iv_settings)
    ImageView iv_settings;
    @BindView(R.id.iv_share_board)
    ImageView iv_share_board;
    @BindView(R.id.iv_trash)
    ImageView iv_trash;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_video_frame_seek_bar)
    SeekBar iv_video_frame_seek_bar;
    @BindView(R.id.iv_video_frame_text_view)
    TextView iv_video_frame_text_view;
    @BindView(R.id.leftExtraObjectsMenu)
    LinearLayout leftExtraObjectsMenu;
    /**
     * The 16 line-style buttons. They are deselected together before one is selected, and all of
     * them lose their premium mark after an upgrade.
     */
    @BindViews({R.id.ivLineContArrowEnding, R.id.ivLineContArrowEndingStraight, R.id.ivLineContCrossEnding, R.id.ivLineContCrossEndingStraight, R.id.ivLineContNoEnding, R.id.ivLineContNoEndingStraight, R.id.ivLineContStopEnding, R.id.ivLineContStopEndingStraight, R.id.ivLineDashArrowEnding, R.id.ivLineDashArrowEndingStraight, R.id.ivLineDashCrossEnding, R.id.ivLineDashCrossEndingStraight, R.id.ivLineDashNoEnding, R.id.ivLineDashNoEndingStraight, R.id.ivLineDashStopEnding, R.id.ivLineDashStopEndingStraight})
    List<PremiumAwareImageView> lineTypeImageViews;
    @BindView(R.id.llActionArrowsLayout)
    ViewGroup llActionArrowsLayout;
    @BindView(R.id.llSubstitutesTeamA)
    LinearLayout llSubstitutesTeamA;
    @BindView(R.id.llSubstitutesTeamB)
    LinearLayout llSubstitutesTeamB;
    /**
     * Locked object slots for non-premium users. hideLockedObjects hides them once premium is
     * known.
     */
    @BindViews({R.id.lockedObject0, R.id.lockedObject1})
    List<LinearLayout> lockedObjectsViews;
    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;
    @BindView(R.id.objectsActionBtn)
    AppCompatImageView objectsActionBtn;
    @BindView(R.id.objectsContainer)
    RelativeLayout objectsContainer;
    @BindView(R.id.pencil)
    ImageView pencil;
    /**
     * Extra player view that flies between a substitute slot and a field slot during
     * animateSubstituteSwap. It is hidden again when the animation ends.
     */
    @BindView(R.id.playerSubstituteAnimView)
    PlayerView playerSubstituteAnimView;
    @BindView(R.id.premiumLoadingView)
    ViewGroup premiumLoadingView;
    @BindView(R.id.recordHeaderTextView)
    TextView recordHeaderTextView;
    @BindView(R.id.rightExtraObjectsMenu)
    LinearLayout rightExtraObjectsMenu;
    @BindView(R.id.rlBottomDrawingActionsLayout)
    ViewGroup rlBottomDrawingActionsLayout;
    @BindView(R.id.rlExtraObjectsMenu)
    RelativeLayout rlExtraObjectsMenu;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.secondTeamStubPosition)
    TextView secondTeamStubPosition;
    /**
     * Object action popup, built on first use by showObjectPopup and reused for every later
     * object.
     */
    PopupWindow objectsPopup;
    @BindView(R.id.toolbar)
    ViewGroup toolbar;
    @BindView(R.id.toolbarVideo)
    ViewGroup toolbarVideo;
    ProgressDialog progressDialog;
    /**
     * View currently being dragged. It is set when a drag starts, and the drag listeners compare
     * its id with their own view's id to decide which view to hide or show.
     */
    View draggedView;
    /**
     * Finger position inside the dragged view, taken at ACTION_DOWN. The drop handler subtracts it
     * from the drop point to get the view's new top-left, and the drag shadows use it as their
     * touch point.
     */
    float dragX;
    float dragY;
    DispatchingAndroidInjector androidInjector;
    BoardPresenter presenter;
    /**
     * Team A field players. getFieldPlayer maps board indices 0–10 to this array and 11–21 to
     * teamBplayers.
     */
    @BindViews({R.id.teamAplayer0, R.id.teamAplayer1, R.id.teamAplayer2, R.id.teamAplayer3, R.id.teamAplayer4, R.id.teamAplayer5, R.id.teamAplayer6, R.id.teamAplayer7, R.id.teamAplayer8, R.id.teamAplayer9, R.id.teamAplayer10})
    PlayerView[] teamAplayers = new PlayerView[11];
    @BindViews({R.id.teamBplayer0, R.id.teamBplayer1, R.id.teamBplayer2, R.id.teamBplayer3, R.id.teamBplayer4, R.id.teamBplayer5, R.id.teamBplayer6, R.id.teamBplayer7, R.id.teamBplayer8, R.id.teamBplayer9, R.id.teamBplayer10})
    PlayerView[] teamBplayers = new PlayerView[11];
    /**
     * Team A substitutes. getSubstitutePlayer maps indices 0–8 here and 9–17 to teamBSubstitutes.
     */
    @BindViews({R.id.teamASubstitute0, R.id.teamASubstitute1, R.id.teamASubstitute2, R.id.teamASubstitute3, R.id.teamASubstitute4, R.id.teamASubstitute5, R.id.teamASubstitute6, R.id.teamASubstitute7, R.id.teamASubstitute8})
    PlayerView[] teamASubstitutes = new PlayerView[9];
    @BindViews({R.id.teamBSubstitute0, R.id.teamBSubstitute1, R.id.teamBSubstitute2, R.id.teamBSubstitute3, R.id.teamBSubstitute4, R.id.teamBSubstitute5, R.id.teamBSubstitute6, R.id.teamBSubstitute7, R.id.teamBSubstitute8})
    PlayerView[] teamBSubstitutes = new PlayerView[9];
    /**
     * Set after the first objects-menu click has attached touch listeners to the menu items, so
     * the listeners are attached only once.
     */
    boolean objectsMenuReady = false;
    boolean lockedHidden = false;
    /**
     * Set by recording errors or a failed folder setup. When set, onVideoExported does not show
     * the success dialog.
     */
    boolean recordingFailed = false;
    /**
     * Only showPlaybook sets this to true. While it is true, onResume does not start the pending
     * hints.
     */
    boolean fragmentOpen = false;
    /**
     * Mirrors drawing mode. While it is true, player and object touch handlers refuse to start
     * drags.
     */
    boolean drawingActive = false;
    /**
     * Set when mainContainer sees a drag start and cleared at drag end, so touches cannot start a
     * second drag on top of the first.
     */
    boolean dragInProgress = false;
    /**
     * True during the 300 ms substitute swap animation. Player and object drags are blocked for
     * that time.
     */
    boolean substituteAnimating = false;
    /**
     * Set by onRecordingStarted. onPause and onStop use it to stop the recorder, and
     * showPendingHints stays silent while it is set.
     */
    boolean recordingActive = false;
    /**
     * Kept so onRequestPermissionsResult can continue the export that triggered the permission
     * request.
     */
    ExportBoardEvent pendingExport = null;

    /**
     * Drop target for the whole board. Player and object drops that no player or substitute
     * accepted land here and are turned into presenter calls.
     */
    View.OnDragListener mainDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View view, DragEvent event) {
            float xPos = event.getX();
            float yPos = event.getY();
            // ACTION_DRAG_STARTED reaches this listener once per drag. Returning true signs
            // mainContainer up for the drop, and returning false refuses a drag that begins while
            // another is still running.
            if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                if (!dragInProgress) {
                    dragInProgress = true;
                    return true;
                }
                else {
                    return false;
                }
            }
            else if (event.getAction() == DragEvent.ACTION_DROP) {
                ClipData clip = event.getClipData();
                if(clip != null) {
                    String description = clip.getDescription().getLabel().toString();
                    // Converts the drop point into the dragged view's top-left. For example, a
                    // drop at (300, 200) on a view grabbed at (20, 15) gives (280, 185).
                    float xq = xPos - dragX;
                    float yq = yPos - dragY;
                    if (description.equals("CLIP_DATA_PLAYER")) {
                        // For this label the local state is the PlayerOnBoard that
                        // PlayerTouchHandler passed to the drag. The presenter gets the new
                        // top-left, the view's old position and the view id.
                        PlayerOnBoard player = (PlayerOnBoard) event.getLocalState();
                        presenter.movePlayer(xq, yq, draggedView.getX(), draggedView.getY(), draggedView.getId(), player);
                        // PlayerDragListener hid the dragged player when the drag started. The
                        // view is shown again after the presenter has moved it.
                        draggedView.setVisibility(View.VISIBLE);
                        showEditPlayerHint(draggedView);
                        return true;
                    } else if (description.equals("CLIP_DATA_EXTRA_OBJECT")) {
                        // Menu items and the ball pass their object type as local state. Type 99
                        // opens the note dialog at the drop point instead of adding an image
                        // object.
                        Integer objectType = (Integer) event.getLocalState();
                        if (objectType != null) {
                            if(objectType == 99) {
                                showNoteDialog(null, 0,(int) xq, (int) yq);
                            }
                            else {
                                presenter.addObject(objectType, xq, yq);
                            }
                            return true;
                        } else {
                            return false;
                        }
                    } else if (description.equals("CLIP_DATA_EXTRA_OBJECT_MOVE")) {
                        // Moving an existing object reuses draggedView for the old position and
                        // id. ObjectDragListener hid that view at drag start, so it is shown again
                        // here.
                        presenter.moveObject(xq, yq, draggedView.getX(), draggedView.getY(), draggedView.getId());
                        draggedView.setVisibility(View.VISIBLE);
                        showEditObjectHint(draggedView);
                        return true;
                    }
                }
                // A null clip or any other label, including a substitute dropped on empty board,
                // is not accepted, so the drag ends with a false result.
                return false;
            } else if (event.getAction() == DragEvent.ACTION_DRAG_EXITED) {
                // When the pointer leaves mainContainer, the dragged view is shown again so it
                // does not stay hidden off-board.
                draggedView.setVisibility(View.VISIBLE);
                return true;
            } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
                // Cleared here so the next touch can start a drag. A drag that no target accepted
                // shows its source view again.
                dragInProgress = false;
                if (!event.getResult()) {
                    draggedView.setVisibility(View.VISIBLE);
                }
            }
            return true;
        }
    };

    /**
     * Every hint method follows the same pattern. It returns early if a secondaryLayout view
     * exists or hints are switched off. Otherwise its own flag is set to 1 before the tooltip
     * shows, so each hint is offered at most once even if it is never seen.
     */
    private void showDrawingHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_drawing") == 0) {
            intPrefs.putInt("hint_drawing", 1);

            // Shows a 5 s auto-hiding tooltip with a 500 ms fade. Hiding it, by tap or timeout,
            // continues the chain with the reset-board hint.
            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .textGravity(Gravity.BOTTOM)
                    .position(HintTooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_drawing))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .onHide(new HintTooltip.OnHideListener() {
                        @Override
                        public void onHidden(View hiddenView) {
                            showResetBoardHint(ivReset);
                        }
                    })
                    .show();
        }
    }

    /**
     * Offered after the first object move is dropped on the board.
     */
    private void showEditObjectHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_edit_object") == 0) {
            intPrefs.putInt("hint_edit_object", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_edit_object))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Offered after the first player drop. showUndoHint waits until this hint's flag is 1.
     */
    private void showEditPlayerHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_edit_player") == 0) {
            intPrefs.putInt("hint_edit_player", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_edit_player))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Second step of the drawing chain that starts at showLineStyleHint. Hiding it moves on to the
     * trash (remove drawings) hint.
     */
    private void showLineColorHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_drawing_line_color") == 0) {
            intPrefs.putInt("hint_drawing_line_color", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_line_color))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .onHide(new HintTooltip.OnHideListener() {
                        @Override
                        public void onHidden(View hiddenView) {
                            showRemoveDrawingsHint(iv_trash);
                        }
                    })
                    .show();
        }
    }

    /**
     * Called 800 ms after enableDrawing. It starts the drawing-tools chain: line style, then line
     * color, then remove drawings.
     */
    private void showLineStyleHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_drawing_line_style") == 0) {
            intPrefs.putInt("hint_drawing_line_style", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_line_style))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .onHide(new HintTooltip.OnHideListener() {
                        @Override
                        public void onHidden(View hiddenView) {
                            showLineColorHint(ivSelectLineColor);
                        }
                    })
                    .show();
        }
    }

    /**
     * Hiding this hint moves on to the share hint.
     */
    private void showLoadPlayHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_load_play") == 0) {
            intPrefs.putInt("hint_load_play", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_load_play))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .onHide(new HintTooltip.OnHideListener() {
                        @Override
                        public void onHidden(View hiddenView) {
                            showShareHint(iv_share_board);
                        }
                    })
                    .show();
        }
    }

    /**
     * Picks one first-run hint to start on each resume, in the order save, load, add objects. Each
     * of these may then chain further. Only when all three flags are set does the manager ad
     * fragment get a chance to show. Nothing runs while recording.
     */
    private void showPendingHints() {
        if(recordingActive || hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_save_play") == 0) {
            showSaveHint(iv_save);
        }
        else if(intPrefs.getInt("hint_load_play") == 0) {
            showLoadPlayHint(iv_load);
        }
        else if(intPrefs.getInt("hint_add_objects") == 0) {
            showAddObjectsHint(iv_board_objects);
        }
        else if(ManagerAdFragment.shouldShow(appPrefs)) {
            ManagerAdFragment.show(getSupportFragmentManager(), appPrefs);
        }
    }

    /**
     * Opens the note editor at (x, y). A null object creates a new note, while a non-null object
     * and index edit an existing one. Hints are switched off first so tooltips do not cover the
     * dialog.
     */
    private void showNoteDialog(BoardObject object, int index, int x, int y) {
        setHintsEnabled(false);

        SaveEditNoteDialogFragment fragment = new SaveEditNoteDialogFragment();
        fragment.setPosition(new Point(x, y));

        if(object != null) {
            fragment.setBoardObject(object);
            fragment.setObjectIndex(index);
        }

        fragment.show(getSupportFragmentManager(), "addNoteFragment");
    }

    /**
     * Offered the first time a loaded board shows its info button.
     */
    private void showPlayInfoHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_play_info") == 0) {
            intPrefs.putInt("hint_play_info", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_play_info))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * The what's-new flag ends up as 1 on both paths. It is set here when
     * AppInstallChecker.isFreshInstall() is true, which leads to the rating dialog instead; otherwise
     * showWhatsNewDialog sets it. Later starts go straight to the rating dialog.
     */
    private void showStartupDialog() {
        if (intPrefs.getInt("dialog_whats_new_2_2") == 0) {
            if (AppInstallChecker.isFreshInstall()) {
                intPrefs.putInt("dialog_whats_new_2_2", 1);
                showRatingDialog();
            }
            else {
                showWhatsNewDialog();
            }
        }
        else {
            showRatingDialog();
        }
    }

    /**
     * Builds and shows the rating dialog. Any feedback text the user submits is passed to
     * sendSupportEmail.
     */
    private void showRatingDialog() {
        new RatingDialog.Builder(this)
                .session(6)
                .threshold(3.0F)
                .title(getResources().getString(R.string.rating_title))
                .feedbackTitle(getResources().getString(R.string.rating_feedback_title))
                .feedbackHint(getResources().getString(R.string.rating_feedback_hint))
                .submitText(getResources().getString(R.string.rating_submit))
                .cancelText(getResources().getString(R.string.rating_cancel))
                .positiveText(getResources().getString(android.R.string.ok))
                .negativeText(getResources().getString(android.R.string.cancel))
                .ratingBarColor(R.color.line_yellow)
                .feedbackListener(new RatingDialog.Builder.FeedbackListener() {
                    @Override
                    public void onFeedback(String feedback) {
                        sendSupportEmail(feedback);
                    }
                })
                .build()
                .show();
    }

    /**
     * Last step of the drawing-tools chain, anchored on the trash button.
     */
    private void showRemoveDrawingsHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_remove_drawings") == 0) {
            intPrefs.putInt("hint_remove_drawings", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_remove_drawings))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Reached from the drawing hint. Hiding it moves on to the more-settings hint on the settings
     * button.
     */
    private void showResetBoardHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_reset_board") == 0) {
            intPrefs.putInt("hint_reset_board", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.reset_board))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .onHide(new HintTooltip.OnHideListener() {
                        @Override
                        public void onHidden(View hiddenView) {
                            showMoreSettingsHint(iv_settings);
                        }
                    })
                    .show();
        }
    }

    /**
     * Head of the first-run chain: save, then drawing, then reset board, then more settings.
     */
    private void showSaveHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_save_play") == 0) {
            intPrefs.putInt("hint_save_play", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_save))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .onHide(new HintTooltip.OnHideListener() {
                        @Override
                        public void onHidden(View hiddenView) {
                            showDrawingHint(ivBlockDrawing);
                        }
                    })
                    .show();
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it fires the system
     * request and returns false, and the answer arrives later in onRequestPermissionsResult with
     * the given code.
     */
    private boolean requestStoragePermission(String permission, int code) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, code);
            return false;
        } else {
            return true;
        }
    }

    /**
     * End of the save-hint chain.
     */
    private void showMoreSettingsHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_more_settings") == 0) {
            intPrefs.putInt("hint_more_settings", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_more_settings))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Used only before Android Q. It returns true if Movies/AnimatedPlays already exists or mkdirs
     * creates it, and false if creation fails.
     */
    private boolean ensureMoviesFolder() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "AnimatedPlays");
        if (!folder.exists()) {
            return folder.mkdirs();
        }
        else {
            return true;
        }
    }

    /**
     * End of the load-play chain, anchored on the share button.
     */
    private void showShareHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_share_play") == 0) {
            intPrefs.putInt("hint_share_play", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_share))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Maps a board index to a field view. For example, 15 gives teamBplayers[4]. Indices outside
     * 0–21 give null, and every caller in this class checks for null.
     */
    private PlayerView getFieldPlayer(int index) {
        if (index >= 0 && index < 11) {
            return teamAplayers[index];
        }
        else if (index >= 11 && index < 22) {
            return teamBplayers[index % 11];
        }
        else {
            return null;
        }
    }

    /**
     * Maps a substitute index to a view. For example, 12 gives teamBSubstitutes[3]. Indices
     * outside 0–17 give null.
     */
    private PlayerView getSubstitutePlayer(int index) {
        if (index >= 0 && index < 9) {
            return teamASubstitutes[index];
        }
        else if (index >= 9 && index < 18) {
            return teamBSubstitutes[index % 9];
        }
        else {
            return null;
        }
    }

    /**
     * Shown 800 ms after the substitutes button so it can anchor on the first team A substitute.
     */
    private void showSubstitutionsHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_substitutions") == 0) {
            intPrefs.putInt("hint_substitutions", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_substitutions))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Opens an email composer with the feedback as body. The subject carries the device model, the
     * Android release, and " +" for premium users. Uri.encode escapes both parts for the mailto
     * URI. With no email app installed, a toast is shown instead.
     */
    private void sendSupportEmail(String feedback) {
        String premiumMark = appPrefs.isUserPremium() ? " +" : "";
        String uriText = "mailto:support@company.example?cc=&subject="
                + Uri.encode(String.format("Support (%s - %s, %s, Basket)", Build.MODEL, Build.VERSION.RELEASE, premiumMark))
                + "&body=" + Uri.encode(feedback);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(uriText));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the other hints, this one is gated on the edit-player hint having been shown, so the
     * undo hint appears only after the user's first player move.
     */
    private void showUndoHint(View root) {
        if(!hasSecondaryLayout() && intPrefs.getInt("hint_edit_player") == 1 && intPrefs.getInt("dont_show_hints") == 0
                && intPrefs.getInt("hint_undo_action") == 0) {
            intPrefs.putInt("hint_undo_action", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_undo))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Positions the ball relative to the two stubs. x lies 1.4 times the stub gap beyond the
     * second stub, so stubs at 100 and 200 give 340. y rises by (player height − ball height) /
     * 2.3, so 60 and 14 give 20. This needs measured views, which is why it runs from
     * onGlobalLayout after setupPlayers.
     */
    private void placeBall() {
        setViewPosition(secondTeamStubPosition.getX() + (secondTeamStubPosition.getX() - firstTeamStubPosition.getX()) * 1.4F,
                secondTeamStubPosition.getY() - (teamAplayers[0].getHeight() - defaultBall.getHeight()) / 2.3F,
                defaultBall);
        boolean ballHidden = Hawk.get("PARAMETER_BALL_HIDDEN", Boolean.FALSE);
        defaultBall.setVisibility(ballHidden ? View.GONE : View.VISIBLE);
        setupBallTouch();
    }

    /**
     * End point shared by the export and run-animation hint chains, anchored on the save-video
     * button.
     */
    private void showVideoExitHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_video_exit_animation") == 0) {
            intPrefs.putInt("hint_video_exit_animation", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_video_exit))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * The ball starts the same new-object drag as the menu items. See onBallTouch.
     */
    private void setupBallTouch() {
        defaultBall.setOnTouchListener((view, event) -> onBallTouch(view, event));
    }

    /**
     * Hiding this hint moves on to the video exit hint.
     */
    private void showVideoExportHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_video_export_animation") == 0) {
            intPrefs.putInt("hint_video_export_animation", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.export_video))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .onHide(new HintTooltip.OnHideListener() {
                        @Override
                        public void onHidden(View hiddenView) {
                            showVideoExitHint(iv_save_video);
                        }
                    })
                    .show();
        }
    }

    /**
     * Builds the object popup once. Because it is focusable and outside-touchable, a tap elsewhere
     * dismisses it. Delete and edit dismiss it themselves, while duplicate and rotate leave it
     * open for repeated use.
     */
    private void createObjectsPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.popup_object, objectsContainer, false);
        objectsPopup = new PopupWindow(popupView,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        objectsPopup.setOutsideTouchable(true);
        objectsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        objectsPopup.setFocusable(true);

        ImageView delete = popupView.findViewById(R.id.popupDelete);
        delete.setOnClickListener(view -> onPopupDelete(view));

        ImageView duplicate = popupView.findViewById(R.id.popupDuplicate);
        duplicate.setOnClickListener(view -> onPopupDuplicate(view));

        ImageView rotate = popupView.findViewById(R.id.popupRotate);
        rotate.setOnClickListener(view -> onPopupRotate(view));

        ImageView edit = popupView.findViewById(R.id.popupEdit);
        edit.setOnClickListener(view -> onPopupEdit(view));

        SeekBar objectSize = popupView.findViewById(R.id.popupSize);
        objectSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar runs opposite to the size value, so progress 0 means size 2.
                // showObjectPopup sets progress to 2 − scale, keeping the two in agreement.
                // Only the user's changes resize, not that programmatic setProgress.
                if (fromUser) {
                    presenter.resizeObject(selectedObjectId, 2 - progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * First step of the video hints, reached from the video mode dialog's OK button.
     */
    private void showVideoFirstFrameHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_video_first_frame") == 0) {
            intPrefs.putInt("hint_video_first_frame", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_video_first_frame))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Gives every object menu entry a drag-starting touch listener. A FrameLayout wrapper is
     * unwrapped to its first child. Entries whose class is exactly android.view.View get no
     * listener. The class-name checks compare exact names, so subclasses of these types are
     * treated as ordinary entries.
     */
    private void setupObjectMenuTouch() {
        for (int i = 0; i < leftExtraObjectsMenu.getChildCount(); i++) {
            View child = leftExtraObjectsMenu.getChildAt(i);
            View touchTarget;
            // menu items may be wrapped in a FrameLayout
            if (child.getClass().getName().equalsIgnoreCase("android.widget.FrameLayout")) {
                touchTarget = ((FrameLayout) child).getChildAt(0);
            } else {
                touchTarget = leftExtraObjectsMenu.getChildAt(i);
            }
            if (!touchTarget.getClass().getName().equalsIgnoreCase("android.view.View")) {
                touchTarget.setOnTouchListener((v, e) -> onLeftMenuTouch(v, e));
            }
        }
        for (int i = 0; i < rightExtraObjectsMenu.getChildCount(); i++) {
            View child = rightExtraObjectsMenu.getChildAt(i);
            View touchTarget;
            if (child.getClass().getName().equalsIgnoreCase("android.widget.FrameLayout")) {
                touchTarget = ((FrameLayout) child).getChildAt(0);
            } else {
                touchTarget = rightExtraObjectsMenu.getChildAt(i);
            }
            if (!touchTarget.getClass().getName().equalsIgnoreCase("android.view.View")) {
                touchTarget.setOnTouchListener((v, e) -> onRightMenuTouch(v, e));
            }
        }
    }

    /**
     * Shown once on entering video mode, subject to the same guards as the hints. Its OK button
     * leads to the first-frame hint.
     */
    private void showVideoModeDialog() {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if(intPrefs.getInt("hint_video_mode") == 0) {
            intPrefs.putInt("hint_video_mode", 1);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.video_mode_title);
            builder.setMessage(R.string.video_mode_message);
            builder.setCancelable(false);
            builder.setPositiveButton(getString(android.R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            showVideoFirstFrameHint(iv_add_video_frame);
                        }
                    });

            builder.show();
        }
    }

    /**
     * Board indices follow getFieldPlayer and getSubstitutePlayer: team B field players are 11–21
     * and team B substitutes 9–17.
     */
    private void setupPlayers() {
        setupFieldPlayer(teamAplayers[0], 0);
        setupFieldPlayer(teamAplayers[1], 1);
        setupFieldPlayer(teamAplayers[2], 2);
        setupFieldPlayer(teamAplayers[3], 3);
        setupFieldPlayer(teamAplayers[4], 4);
        setupFieldPlayer(teamAplayers[5], 5);
        setupFieldPlayer(teamAplayers[6], 6);
        setupFieldPlayer(teamAplayers[7], 7);
        setupFieldPlayer(teamAplayers[8], 8);
        setupFieldPlayer(teamAplayers[9], 9);
        setupFieldPlayer(teamAplayers[10], 10);
        setupFieldPlayer(teamBplayers[0], 11);
        setupFieldPlayer(teamBplayers[1], 12);
        setupFieldPlayer(teamBplayers[2], 13);
        setupFieldPlayer(teamBplayers[3], 14);
        setupFieldPlayer(teamBplayers[4], 15);
        setupFieldPlayer(teamBplayers[5], 16);
        setupFieldPlayer(teamBplayers[6], 17);
        setupFieldPlayer(teamBplayers[7], 18);
        setupFieldPlayer(teamBplayers[8], 19);
        setupFieldPlayer(teamBplayers[9], 20);
        setupFieldPlayer(teamBplayers[10], 21);
        setupSubstitutePlayer(teamASubstitutes[0], 0);
        setupSubstitutePlayer(teamASubstitutes[1], 1);
        setupSubstitutePlayer(teamASubstitutes[2], 2);
        setupSubstitutePlayer(teamASubstitutes[3], 3);
        setupSubstitutePlayer(teamASubstitutes[4], 4);
        setupSubstitutePlayer(teamASubstitutes[5], 5);
        setupSubstitutePlayer(teamASubstitutes[6], 6);
        setupSubstitutePlayer(teamASubstitutes[7], 7);
        setupSubstitutePlayer(teamASubstitutes[8], 8);
        setupSubstitutePlayer(teamBSubstitutes[0], 9);
        setupSubstitutePlayer(teamBSubstitutes[1], 10);
        setupSubstitutePlayer(teamBSubstitutes[2], 11);
        setupSubstitutePlayer(teamBSubstitutes[3], 12);
        setupSubstitutePlayer(teamBSubstitutes[4], 13);
        setupSubstitutePlayer(teamBSubstitutes[5], 14);
        setupSubstitutePlayer(teamBSubstitutes[6], 15);
        setupSubstitutePlayer(teamBSubstitutes[7], 16);
        setupSubstitutePlayer(teamBSubstitutes[8], 17);
    }

    /**
     * Reached from the what's-new dialog when no manager ad is shown.
     */
    private void showVideoMode2Hint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_video_mode2") == 0) {
            intPrefs.putInt("hint_video_mode2", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_video_mode))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Tests whether a view with id secondaryLayout exists. setHintsEnabled(false) renames that
     * view, so once hints have been disabled this returns false from then on.
     */
    private boolean hasSecondaryLayout() {
        return findViewById(R.id.secondaryLayout) != null;
    }

    /**
     * Triggered from showMessageDialog when the dialog was opened with CODE_VIDEO_OBJECTS.
     */
    private void showVideoObjectsHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_video_objects") == 0) {
            intPrefs.putInt("hint_video_objects", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.TOP)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_video_objects))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Logs the export and shows where the file went, as Movies/AnimatedPlays/ plus the name built
     * from exportStartTime. Skipped when recordingFailed is set.
     */
    private void onVideoExported() {
        if(!recordingFailed) {
            App.getInstance().repository.logEvent("animated_play_exported", null);
            String title = getResources().getString(R.string.video_exported_title);
            String message = getResources().getString(R.string.video_saved_to);
            String moviesDir = Environment.DIRECTORY_MOVIES;
            String separator = File.separator;
            showMessageDialog(title, message + moviesDir + separator + "AnimatedPlays" + separator
                    + ScreenRecorder.buildFileName(exportStartTime, recorder.getOutputFormat()), VideoRequestCode.CODE_NONE);
        }
    }

    /**
     * Hiding this hint moves on to the video exit hint.
     */
    private void showRunAnimationHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_video_run_animation") == 0) {
            intPrefs.putInt("hint_video_run_animation", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_video_run_animation))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .onHide(new HintTooltip.OnHideListener() {
                        @Override
                        public void onHidden(View hiddenView) {
                            showVideoExitHint(iv_save_video);
                        }
                    })
                    .show();
        }
    }

    /**
     * Runs when the export or preview timeline finishes. It re-enables the controls and selects
     * the last frame. On an export run (exit true), it also leaves full-screen recording layout,
     * stops the recorder and shows the result 200 ms later.
     */
    private void onFrameAnimationsEnd(List videoFrames, boolean exit) {
        setPlaybackRunning(false);
        presenter.selectFrame(videoFrames.size() - 1);
        presenter.resetProgress();
        if(exit) {
            setRecordingMode(false);
            stopRecordingState();
            new Handler().postDelayed(() -> onVideoExported(), 200L);
        }
    }

    /**
     * Anchored on the add-frame button once the presenter asks for CODE_ADD_SECOND_VIDEO_FRAME.
     */
    private void showSecondFrameHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_video_second_frame") == 0) {
            intPrefs.putInt("hint_video_second_frame", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_video_second_frame))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Starts a new-object drag from the ball. The drop creates a new object through
     * presenter.addObject, and the ball view stays where it is.
     */
    private boolean onBallTouch(View view, MotionEvent event) {
        if(dragInProgress) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Integer objectType = BoardResources.objectType(view.getId());
            ClipData data = new ClipData("CLIP_DATA_EXTRA_OBJECT", new String[0], new ClipData.Item(""));
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view) {
                @Override
                public void onProvideShadowMetrics(Point size, Point touch) {
                    size.set(view.getWidth(), view.getHeight());
                    // The shadow is the view's size and anchored at the finger, so it stays under
                    // the finger the same way the view was grabbed.
                    touch.set((int) event.getX(), (int) event.getY());
                }
            };
            // startDragAndDrop exists from API 24 (N). Older devices use the deprecated startDrag
            // with the same arguments.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.startDragAndDrop(data, shadowBuilder, objectType, 0);
            } else {
                view.startDrag(data, shadowBuilder, objectType, 0);
            }
            // Recorded after the drag starts but before any drop can be handled. mainDragListener
            // reads these values to compute the new top-left.
            dragX = event.getX();
            dragY = event.getY();
            draggedView = view;
        }
        return true;
    }

    /**
     * Marks what's-new as shown before displaying it. OK then either shows the manager ad or,
     * failing that, the video mode hint.
     */
    private void showWhatsNewDialog() {
        intPrefs.putInt("dialog_whats_new_2_2", 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.whats_new_title);
        builder.setIcon(getPackageManager().getApplicationIcon(getApplicationInfo()));
        builder.setMessage(R.string.whats_new_message);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (ManagerAdFragment.shouldShow(appPrefs)) {
                    ManagerAdFragment.show(getSupportFragmentManager(), appPrefs);
                    return;
                }
                showVideoMode2Hint(iv_video);
            }
        });
        builder.show();
    }

    private void onPopupDelete(View view) {
        presenter.removeObject(selectedObjectId);
        objectsPopup.dismiss();
    }

    /**
     * Applies the recorder settings, then asks the system for screen capture consent. The answer
     * comes back to onActivityResult under REQUEST_CODE_SCREEN_CAPTURE.
     */
    private void startScreenCapture() {
        prepareRecording();
        MediaProjectionManager mediaProjectionManager =
                (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(mediaProjectionManager != null ? mediaProjectionManager.createScreenCaptureIntent() : null,
                REQUEST_CODE_SCREEN_CAPTURE);
    }

    private void onPopupDuplicate(View view) {
        presenter.duplicateObject(selectedObjectId);
    }

    /**
     * Stops the recorder only if it is recording, and always clears recordingActive.
     */
    private void stopRecordingState() {
        if (recorder.isRecording()) {
            recorder.stopRecording();
        }
        recordingActive = false;
    }

    private void onPopupRotate(View view) {
        presenter.rotateObject(selectedObjectId);
    }

    /**
     * On Android Q and later, writes IS_PENDING = 0 to the MediaStore row created in
     * prepareVideoFile, which makes the video visible to other apps.
     */
    private void clearVideoPending() {
        videoValues.clear();
        videoValues.put(MediaStore.Video.Media.IS_PENDING, 0);
        getContentResolver().update(videoUri, videoValues, null, null);
    }

    private void onPopupEdit(View view) {
        objectsPopup.dismiss();
        presenter.showObjectDetails(selectedObjectId);
    }

    /**
     * Same drag start as onBallTouch, used for the left menu entries. The object type comes from
     * the entry's view id.
     */
    private boolean onLeftMenuTouch(View v, MotionEvent e) {
        if(dragInProgress) {
            return false;
        }
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            Integer objectType = BoardResources.objectType(v.getId());
            ClipData data = new ClipData("CLIP_DATA_EXTRA_OBJECT", new String[0], new ClipData.Item(""));
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v) {
                @Override
                public void onProvideShadowMetrics(Point size, Point touch) {
                    size.set(v.getWidth(), v.getHeight());
                    touch.set((int) e.getX(), (int) e.getY());
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                v.startDragAndDrop(data, shadowBuilder, objectType, 0);
            } else {
                v.startDrag(data, shadowBuilder, objectType, 0);
            }
            dragX = e.getX();
            dragY = e.getY();
            draggedView = v;
        }
        return true;
    }

    /**
     * Identical to onLeftMenuTouch, but for the right menu.
     */
    private boolean onRightMenuTouch(View v, MotionEvent e) {
        if(dragInProgress) {
            return false;
        }
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            Integer objectType = BoardResources.objectType(v.getId());
            ClipData data = new ClipData("CLIP_DATA_EXTRA_OBJECT", new String[0], new ClipData.Item(""));
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v) {
                @Override
                public void onProvideShadowMetrics(Point size, Point touch) {
                    size.set(v.getWidth(), v.getHeight());
                    touch.set((int) e.getX(), (int) e.getY());
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                v.startDragAndDrop(data, shadowBuilder, objectType, 0);
            } else {
                v.startDrag(data, shadowBuilder, objectType, 0);
            }
            dragX = e.getX();
            dragY = e.getY();
            draggedView = v;
        }
        return true;
    }

    /**
     * Stores the reset dialog's checkbox state. Once it is 1, resetEverything clears the board
     * without asking.
     */
    private void onDontShowChanged(CompoundButton compoundButton, boolean checked) {
        appPrefs.setIntValue("don_not_show_reset_alert", checked ? 1 : 0);
    }

    private void onResetConfirmed(DialogInterface dialog, int which) {
        clearEditState();
    }

    /**
     * End of preview playback. Same as onFrameAnimationsEnd without the recording steps.
     */
    private void onPlaybackFramesEnd(List videoFrames) {
        setPlaybackRunning(false);
        presenter.selectFrame(videoFrames.size() - 1);
        presenter.resetProgress();
    }

    private void prepareReviewPrompt() {
        reviewPrompt = new ReviewPrompt(this, appPrefs);
        reviewPrompt.prepare(this);
    }

    private void setViewPosition(float x, float y, View view) {
        view.setX(x);
        view.setY(y);
    }

    /**
     * Sets the recorder to no audio and lower quality, with notification text shown while it
     * captures.
     */
    private void prepareRecording() {
        recorder.setAudioEnabled(false);
        recorder.setHighQuality(false);

        recorder.setNotificationTitle("Recording your screen");
        recorder.setNotificationDescription("Drag down to stop the recording");
    }

    /**
     * Used before Android Q. It asks the media scanner to index the finished file so it appears in
     * media apps.
     */
    private void scanExportedFile() {
        MediaScannerConnection.scanFile(this, new String[]{recorder.getOutputPath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }

    /**
     * Clears the premium marks on line types, substitutes and video export after an upgrade.
     */
    private void disablePremiumIcons() {
        if(lineTypeImageViews != null) {
            for (PremiumAwareImageView view : lineTypeImageViews) {
                view.setIsPremium(false);
            }
        }
        if(ivSubstitutesIcon != null) {
            ivSubstitutesIcon.setIsPremium(false);
        }
        if(iv_export_video != null) {
            iv_export_video.setIsPremium(false);
        }
    }

    /**
     * Forgets the edit and info board ids, clears the board through the presenter, then gives the
     * review prompt a chance to show.
     */
    private void clearEditState() {
        editBoardId = -1;
        infoBoardId = -1;
        presenter.clearBoard();
        checkReviewPrompt();
    }

    /**
     * Writes the global hint switch as 1 for off and 0 for on. Turning hints off also hides the
     * secondaryLayout view and renames its id. Turning them back on does not undo that.
     */
    private void setHintsEnabled(boolean enabled) {
        intPrefs.putInt("dont_show_hints", !enabled ? 1 : 0);
        if(!enabled) {
            View secondaryView = findViewById(R.id.secondaryLayout);
            if(secondaryView != null) {
                secondaryView.setId(R.id.secondaryLayoutHidden);
                secondaryView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * On Android Q and later, inserts a MediaStore row under Movies/AnimatedPlays and gives its
     * URI to the recorder. That path returns true unconditionally. Older versions instead ensure
     * the folder exists, point the recorder at it, and return whether the folder could be made.
     */
    private boolean prepareVideoFile() {
        String filename = ScreenRecorder.buildFileName(exportStartTime, recorder.getOutputFormat());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentResolver = getContentResolver();
            videoValues = new ContentValues();
            videoValues.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/AnimatedPlays");
            videoValues.put(MediaStore.Video.Media.TITLE, filename);
            videoValues.put(MediaStore.Video.Media.DISPLAY_NAME, filename);
            videoValues.put(MediaStore.Video.Media.MIME_TYPE, recorder.getMimeType());

            videoUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoValues);

            recorder.setFileName(filename);
            recorder.setOutputUri(videoUri);

            return true;
        } else {
            boolean result = ensureMoviesFolder();

            recorder.setOutputDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/AnimatedPlays");

            return result;
        }
    }

    /**
     * Prepares the review prompt 3 s after layout, for non-premium users only.
     */
    private void scheduleReviewPrompt() {
        if(!appPrefs.isUserPremium()) {
            new Handler().postDelayed(() -> prepareReviewPrompt(), 3000L);
        }
    }

    /**
     * Each field view gets a fresh generated id, because drag listeners and movePlayerView find
     * views by id. A double tap opens the player editor. Views start invisible until the presenter
     * places them.
     */
    private void setupFieldPlayer(PlayerView playerView, int index) {
        playerView.setId(ViewIds.generate());
        playerView.setIndex(index);
        playerView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        ));
        playerView.setOnTouchListener(
                new PlayerTouchHandler(
                        playerView,
                        "CLIP_DATA_PLAYER",
                        null,
                    new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public boolean onDoubleTap(MotionEvent e) {
                                presenter.editPlayer(playerView.getPlayer());
                                return super.onDoubleTap(e);
                            }
                        })
                )
        );

        playerView.setOnDragListener(new PlayerDragListener());
        playerView.setVisibility(View.INVISIBLE);
    }

    private void setAllSelected(List<PremiumAwareImageView> imageViews, boolean value) {
        for(PremiumAwareImageView imageView : imageViews) {
            imageView.setSelected(value);
        }
    }

    /**
     * Same wiring as setupFieldPlayer but with the substitute clip label and drag listener. The
     * view keeps its layout params from the XML.
     */
    private void setupSubstitutePlayer(PlayerView playerView, int index) {
        playerView.setId(ViewIds.generate());
        playerView.setIndex(index);
        playerView.setOnTouchListener(
                new PlayerTouchHandler(
                        playerView,
                        "CLIP_DATA_PLAYER_SUBSTITUTE",
                        null,
                    new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            presenter.editPlayer(playerView.getPlayer());
                            return super.onDoubleTap(e);
                        }
                    })
                )
        );
        playerView.setOnDragListener(new SubstituteDragListener());
        playerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the review prompt only for non-premium users with at least 5 launches, at least 60 s
     * into the session, and only once prepareReviewPrompt has created the prompt. A session that
     * started 45 s ago shows nothing.
     */
    private void checkReviewPrompt() {
        long elapsed = Calendar.getInstance().getTime().getTime() - appPrefs.getSessionStart();

        if(!appPrefs.isUserPremium() && appPrefs.getSessionCount() >= 5) {
            ReviewPrompt prompt = reviewPrompt;
            if (prompt != null && elapsed >= 60000L) {
                prompt.show(this);
            }
        }
    }

    private void showAddObjectsHint(View root) {
        if(hasSecondaryLayout() || intPrefs.getInt("dont_show_hints") != 0) {
            return;
        }

        if (intPrefs.getInt("hint_add_objects") == 0) {
            intPrefs.putInt("hint_add_objects", 1);

            HintTooltip
                    .on(root)
                    .color(Color.BLACK)
                    .position(HintTooltip.Position.BOTTOM)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 16.0F)
                    .text(getResources().getString(R.string.hint_add_objects))
                    .clickToHide(true)
                    .autoHide(true, 5000L)
                    .animation(new HintTooltip.FadeAnimation(500L))
                    .show();
        }
    }

    /**
     * Ignores indices outside 0–21.
     */
    @Override
    public void bindFieldPlayer(int index, PlayerOnBoard playerOnBoard, int primary, int secondary) {
        PlayerView playerView = getFieldPlayer(index);
        if(playerView != null) {
            bindPlayerOnBoard(playerView, playerOnBoard, primary, secondary);
        }
    }

    @Override
    public void showLineColor(int lineColor) {
        boardView.setLineColor(BoardResources.lineColor(this, lineColor));
        ivSelectLineColor.setImageResource(BoardResources.lineColorIcon(lineColor));
    }

    /**
     * Parks the view at secondTeamStubPosition and reports that spot to the presenter as the
     * player's position.
     */
    @Override
    public void removePlayer(int index) {
        PlayerView playerView = getFieldPlayer(index);
        if (playerView != null) {
            setViewPosition(secondTeamStubPosition.getX(), secondTeamStubPosition.getY(), playerView);
            presenter.updatePlayerPosition(secondTeamStubPosition.getX(), secondTeamStubPosition.getY(), playerView.getPlayer());
        }
    }

    @Override
    public void setObjectRotation(int objectId, int rotation) {
        View object = objectsContainer.findViewById(objectId);
        if(object != null) {
            object.setRotation(rotation);
        }
    }

    /**
     * Returns true when any non-empty player sits more than 1e-6 px, in x or y, from its team's
     * stub. For example, one team B player at (410, 90) with the stub at (400, 90) is enough.
     * Empty player slots are ignored.
     */
    @Override
    public boolean isPlaying() {
        boolean teamAPlaying = false;
        for(PlayerView playerView : teamAplayers) {
            if(!playerView.getPlayer().isEmpty()) {
                if(Math.abs( playerView.getX() - firstTeamStubPosition.getX()) > 0.000001
                    || Math.abs( playerView.getY() - firstTeamStubPosition.getY()) > 0.000001) {
                    teamAPlaying = true;
                    break;
                }
            }
        }
        if(teamAPlaying) {
            return true;
        }
        for(PlayerView playerView : teamBplayers) {
            if(!playerView.getPlayer().isEmpty()) {
                if(Math.abs( playerView.getX() - secondTeamStubPosition.getX()) > 0.000001
                        || Math.abs( playerView.getY() - secondTeamStubPosition.getY()) > 0.000001) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sizes 0, 1 and 2 each apply scaleFor(size) to both axes. Any other size leaves the view
     * unchanged.
     */
    @Override
    public void applyObjectScale(int objectId, int size) {
        View object = objectsContainer.findViewById(objectId);
        if(object != null) {
            float scale = BoardObject.scaleFor(size);
            if(size == 0) {
                object.setScaleX(scale);
                object.setScaleY(scale);
            }
            else if(size == 1) {
                object.setScaleX(scale);
                object.setScaleY(scale);
            }
            else if(size == 2) {
                object.setScaleX(scale);
                object.setScaleY(scale);
            }
        }
    }

    @Override
    public void stopAnimation() {
        dialogs.showInfo();
    }

    /**
     * Recording mode means full screen, the title header shown, and the drawing actions hidden.
     * Leaving it restores them.
     */
    @Override
    public void setRecordingMode(boolean enabled) {
        WindowUtils.setFullScreen(getWindow(), enabled);
        recordHeaderTextView.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        rlBottomDrawingActionsLayout.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        llActionArrowsLayout.setVisibility(!enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setBoardAppearance(int boardColor, int boardMode) {
        ivBoardBackground.setPattern(BoardResources.boardPattern(boardColor));
        ivBoardLines.setImageResource(BoardResources.boardLines(boardMode, boardColor));
    }

    /**
     * The index here addresses teamBplayers directly (0–10), not the 11–21 board index. The
     * placement returns the requested x and y with the view's id.
     */
    @Override
    public PlayerPlacement placeTeamBPlayer(PlayerOnBoard playerOnBoard, int index, boolean visible, float x, float y, int primary, int secondary) {
        PlayerView playerView = teamBplayers[index];
        bindPlayerOnBoard(playerView, playerOnBoard, primary, secondary);
        setViewPosition(x, y, playerView);
        playerView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return new PlayerPlacement(x, y, playerView.getId());
    }

    /**
     * Frames are 0-based internally, so frame 0 of 4 shows as "1/4".
     */
    @Override
    public void showFrameCounter(int count, int frame) {
        iv_video_frame_text_view.setText((frame + 1) + "/" + count);
    }

    @Override
    public void hideLineThicknesses() {
        TransitionManager.beginDelayedTransition(rlBottomDrawingActionsLayout, BoardTransitions.create());
        glLineThicknessesContainer.setVisibility(View.GONE);
    }

    /**
     * Snapshots mainContainer through its drawing cache. The bitmap is copied to RGB_565 before
     * the cache is destroyed, so the returned bitmap outlives destroyDrawingCache.
     */
    @Override
    public Bitmap getFrameBitmap() {
        mainContainer.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        mainContainer.setDrawingCacheEnabled(true);
        Bitmap bitmap = mainContainer.getDrawingCache(true).copy(Bitmap.Config.RGB_565, false);
        mainContainer.setDrawingCacheEnabled(false);
        mainContainer.destroyDrawingCache();
        return bitmap;
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message != null ? message : "Error ocurred", Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds the save or edit fragment to the back stack under "editBoard" when editing an existing
     * board (id > 0), otherwise under "SaveBoardFragment". onRefresh reads these names.
     */
    @Override
    public void showSaveBoard(int boardId, boolean isVideo) {
        fragmentOpen = false;
        setHintsEnabled(false);
        SaveEditBoardDialogFragment fragment = SaveEditBoardDialogFragment.newInstance(boardId, isVideo);
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).addToBackStack(boardId > 0 ? "editBoard" : "SaveBoardFragment").commit();
    }

    /**
     * Sets recordingFailed so the success dialog is skipped. Error code 38 gets the
     * unsupported-settings text, and every other code is logged.
     */
    @Override
    public void onRecordingError(int errorCode, String errorMessage) {
        recordingFailed = true;
        if(errorCode == 38) {
            showMessageDialog(getResources().getString(R.string.recording_error_title), "Some settings are not supported by your device", VideoRequestCode.CODE_NONE);
        }
        else {
            showMessageDialog(getResources().getString(R.string.recording_error_title), "Please contact support", VideoRequestCode.CODE_NONE);
            Log.e("Recorder", "error: " + errorMessage);
        }
    }

    /**
     * While playback runs, seeking, adding frames, exporting and removing frames are disabled, and
     * pause replaces play. Stopping restores all of them.
     */
    @Override
    public void setPlaybackRunning(boolean running) {
        if(running) {
            iv_video_frame_seek_bar.setEnabled(false);
            iv_add_video_frame.setVisibility(View.GONE);

            iv_pause_video.setVisibility(View.VISIBLE);

            iv_play_video.setVisibility(View.GONE);

            iv_export_video.setEnabled(false);
            iv_export_video.setColorFilter(ContextCompat.getColor(this, R.color.disabled_tint));

            iv_remove_video_frame.setEnabled(false);
            iv_remove_video_frame.setColorFilter(ContextCompat.getColor(this, R.color.disabled_tint));
        }
        else {
            iv_video_frame_seek_bar.setEnabled(true);
            iv_add_video_frame.setVisibility(View.VISIBLE);

            iv_pause_video.setVisibility(View.GONE);

            iv_play_video.setVisibility(View.VISIBLE);
            iv_play_video.setEnabled(true);
            iv_play_video.setColorFilter(null);

            iv_export_video.setEnabled(true);
            iv_export_video.setColorFilter(null);

            iv_remove_video_frame.setEnabled(true);
            iv_remove_video_frame.setColorFilter(null);
        }
    }

    /**
     * Indices past the team A array throw instead of returning null. The returned placement uses
     * the view's actual position after setX/setY.
     */
    @Override
    public PlayerPlacement placeTeamAPlayer(PlayerOnBoard playerOnBoard, int index, boolean visible, float x, float y, int primary, int secondary) {
        if(index < teamAplayers.length) {
            PlayerView playerView = teamAplayers[index];
            bindPlayerOnBoard(playerView, playerOnBoard, primary, secondary);
            setViewPosition(x, y, playerView);
            playerView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            return new PlayerPlacement(playerView.getX(), playerView.getY(), playerView.getId());
        }
        else {
            throw new RuntimeException("Not a player on field exception");
        }
    }

    @Override
    public void showVideoHint(AnimationCode code) {
        if(code == AnimationCode.CODE_ADD_SECOND_VIDEO_FRAME) {
            showSecondFrameHint(iv_add_video_frame);
        }
        else if(code == AnimationCode.CODE_RUN_ANIMATION) {
            showRunAnimationHint(iv_play_video);
        }
        else if(code == AnimationCode.CODE_EXPORT_ANIMATION) {
            showVideoExportHint(iv_export_video);
        }
    }

    /**
     * Home players fill substitute slots 0–8 and away players fill slots 9–17 (i + 9). Null
     * entries leave their slot invisible.
     */
    @Override
    public void showSubstitutes(PlayerOnBoard[] homePlayers, PlayerOnBoard[] awayPlayers, int homePrimary, int awayPrimary, int homeSecondary, int awaySecondary) {
        llSubstitutesTeamA.setVisibility(View.VISIBLE);
        llSubstitutesTeamB.setVisibility(View.VISIBLE);
        for(int i = 0; i < homePlayers.length; i++) {
            PlayerView playerView = getSubstitutePlayer(i);
            PlayerOnBoard player = homePlayers[i];
            if(player != null && playerView != null) {
                bindPlayerOnBoard(playerView, player, homePrimary, homeSecondary);
                playerView.setVisibility(View.VISIBLE);
            }
            else {
                if(playerView != null) {
                    playerView.setVisibility(View.INVISIBLE);
                }
            }
        }
        for(int i = 0; i < awayPlayers.length; i++) {
            PlayerView playerView = getSubstitutePlayer(i + 9);
            PlayerOnBoard player = awayPlayers[i];
            if(player != null && playerView != null) {
                bindPlayerOnBoard(playerView, player, awayPrimary, awaySecondary);
                playerView.setVisibility(View.VISIBLE);
            }
            else {
                if(playerView != null) {
                    playerView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void moveObjectView(int newX, int newY, int objectId) {
        View object = objectsContainer.findViewById(objectId);
        if(object != null) {
            object.setX(newX);
            object.setY(newY);
        }
    }

    /**
     * While a saved play is being edited, save, load, reset, video, share and settings give way to
     * cancel and the second save button. Both board ids take the given id.
     */
    @Override
    public void setEditMode(int boardId, boolean playIsBeingEdited) {
        editBoardId = boardId;
        infoBoardId = boardId;
        if(playIsBeingEdited) {
            iv_cancel.setVisibility(View.VISIBLE);
            iv_save.setVisibility(View.GONE);
            iv_save2.setVisibility(View.VISIBLE);
            iv_load.setVisibility(View.INVISIBLE);
            ivReset.setVisibility(View.INVISIBLE);
            iv_video.setVisibility(View.INVISIBLE);
            iv_share_board.setVisibility(View.GONE);
            iv_settings.setVisibility(View.GONE);
        }
        else {
            iv_cancel.setVisibility(View.GONE);
            iv_save.setVisibility(View.VISIBLE);
            iv_save2.setVisibility(View.GONE);
            iv_load.setVisibility(View.VISIBLE);
            ivReset.setVisibility(View.VISIBLE);
            iv_video.setVisibility(View.VISIBLE);
            iv_share_board.setVisibility(View.VISIBLE);
            iv_settings.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Centres the player on (x, y). Height is taken as 0.75 × width, not the view's own height, so
     * an 80 px wide view ends up at (x − 40, y − 30). The new position is then reported to the
     * presenter.
     */
    @Override
    public void centerPlayer(int x, int y, int index) {
        PlayerView playerView = getFieldPlayer(index);
        if(playerView != null) {
            int width = playerView.getWidth();
            int height = (int) (playerView.getWidth() * 0.75);
            setViewPosition(x - width/2, y - height/2, playerView);
            presenter.updatePlayerPosition(playerView.getX(), playerView.getY(), playerView.getPlayer());
        }
    }

    /**
     * A content-URI recording is published by clearing IS_PENDING, and a file-path recording is
     * handed to the media scanner.
     */
    @Override
    public void onRecordingStopped() {
        if(recorder.usesContentUri()) {
            clearVideoPending();
        }
        else {
            scanExportedFile();
        }
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onLineDrawn(Line line) {
        presenter.addLine(line);
    }

    @Override
    public void showLineColors() {
        TransitionManager.beginDelayedTransition(rlBottomDrawingActionsLayout, BoardTransitions.create());
        glLineColorsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public PlayerPlacement placeTeamBPlayerAtStub(PlayerOnBoard playerOnBoard, int index, int primary, int secondary, boolean visible) {
        return placeTeamBPlayer(playerOnBoard, index, visible, secondTeamStubPosition.getX(), secondTeamStubPosition.getY(), primary, secondary);
    }

    /**
     * Walks children from the end so removing one does not shift the indices still to be visited.
     * PlayerView children are kept.
     */
    @Override
    public void removeObjectViews() {
        for(int i = objectsContainer.getChildCount() - 1; i >= 0; i--) {
            if (!(objectsContainer.getChildAt(i) instanceof PlayerView)) {
                objectsContainer.removeViewAt(i);
            }
        }
    }

    @Override
    public void setPlayerStyle(int index, int style) {
        PlayerView playerView = getFieldPlayer(index);
        if(playerView != null) {
            playerView.setPlayerStyle(style);
        }
    }

    /**
     * Swaps two players with a 300 ms fly-over. Both real views are rebound to their new players
     * at once. playerSubstituteAnimView starts at the view passed as fieldView and moves to
     * subView. Screen x is used together with the view's y plus its parent's y.
     * substituteAnimating blocks drags until the animation ends.
     */
    public void animateSubstituteSwap(PlayerOnBoard toSubPlayer, PlayerOnBoard fromSubPlayer, View subView, View fieldView, int primary, int secondary) {
        if(subView != null && fieldView != null) {
            int[] subLocation = new int[2];
            int[] fieldLocation = new int[2];

            subView.getLocationOnScreen(subLocation);
            fieldView.getLocationOnScreen(fieldLocation);
            int subParentY = (int) ((ViewGroup) subView.getParent()).getY();
            int fieldParentY = (int) ((ViewGroup) fieldView.getParent()).getY();
            setViewPosition(fieldLocation[0], fieldView.getY() + fieldParentY, playerSubstituteAnimView);

            bindPlayerOnBoard(playerSubstituteAnimView, fromSubPlayer, primary, secondary);
            bindPlayerOnBoard((PlayerView) subView, fromSubPlayer, primary, secondary);
            bindPlayerOnBoard((PlayerView) fieldView, toSubPlayer, primary, secondary);
            playerSubstituteAnimView.setVisibility(View.VISIBLE);

            AnimatorSet set = new AnimatorSet();
            ObjectAnimator xAnimator = ObjectAnimator.ofFloat(playerSubstituteAnimView, "x", subLocation[0]);
            ObjectAnimator yAnimator = ObjectAnimator.ofFloat(playerSubstituteAnimView, "y", subView.getY() + subParentY);

            set.setDuration(300L);
            set.setInterpolator(new LinearInterpolator());
            set.playTogether(xAnimator, yAnimator);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    playerSubstituteAnimView.setVisibility(View.GONE);
                    subView.setVisibility(View.VISIBLE);
                    substituteAnimating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    substituteAnimating = true;
                }
            });
            set.start();
        }
    }

    /**
     * Opens the player editor for this player's id and team id, with hints off so tooltips do not
     * cover it.
     */
    @Override
    public void editPlayer(PlayerOnBoard player) {
        setHintsEnabled(false);

        AddPlayerFragment detailsFragment = AddPlayerFragment.newInstance(
                player.getPlayerData().getId(),
                player.getPlayerData().getTeam().getId()
        );

        detailsFragment.show(getSupportFragmentManager(), "EditPlayer");
    }

    /**
     * Schedules the whole timeline for frames 0..n−1. Step i−1 starts at (i−1) × 1800 ms, when
     * FrameStepTask and FrameAdvanceTask run and 1600 ms movement animators begin. Each animator
     * is added to the animators list passed in.
     */
    @Override
    public void animateFrames(List videoFrames, HashMap objects, List animators, Handler handler, boolean exit) {
        for (int i = 1; i < videoFrames.size(); i++) {
            int frameIndex = i - 1;
            VideoFrame lastFrame = (VideoFrame) videoFrames.get(frameIndex);
            VideoFrame currFrame = (VideoFrame) videoFrames.get(i);

            FrameStepTask frameStepTask = new FrameStepTask(presenter, this, videoFrames.size(), frameIndex);
            long step = frameIndex;
            // each frame moves for 1600 ms followed by a 200 ms pause
            long moveDelay = step * 1600L + step * 200L;
            handler.postDelayed(frameStepTask, moveDelay);
            handler.postDelayed(new FrameAdvanceTask(presenter, currFrame.getLines()), moveDelay);

            // Players and objects are matched across frames by AniObjID, through maps built from
            // each frame's lists.
            HashMap playersMapLastFrame = VideoFrameMaps.playersById(lastFrame.getPlayers());
            HashMap playersMap = VideoFrameMaps.playersById(currFrame.getPlayers());
            for (PlayerView playerView : teamAplayers) {
                PlayerOnBoard currPlayer = playerView.getPlayer();
                VideoFramePlayer lastPlayer = (VideoFramePlayer) playersMapLastFrame.get(currPlayer.getAniObjID());
                VideoFramePlayer player = (VideoFramePlayer) playersMap.get(currPlayer.getAniObjID());
                // A player animates only if its position changed from the previous frame. If it
                // was absent there, its current model position is compared instead and the path
                // starts from the view's current spot.
                if(lastPlayer != null ? lastPlayer.getX() != player.getX() || lastPlayer.getY() != player.getY()
                        : currPlayer.getX() != player.getX() || currPlayer.getY() != player.getY()) {
                    Log.d("PLAYER", "FRAME: " + frameIndex + " MOVED: " + currPlayer.getAniObjID());
                    Path path = new Path();
                    if (lastPlayer != null) {
                        path.moveTo(lastPlayer.getX(), lastPlayer.getY());
                    }
                    else {
                        path.moveTo(playerView.getX(), playerView.getY());
                    }
                    path.lineTo(player.getX(), player.getY());
                    ObjectAnimator animator = ObjectAnimator.ofFloat(playerView, View.X, View.Y, path);
                    animator.setDuration(1600L);
                    animator.setStartDelay(moveDelay);
                    animator.start();
                    animators.add(animator);
                }
            }

            for(PlayerView playerView : teamBplayers) {
                PlayerOnBoard currPlayer = playerView.getPlayer();
                VideoFramePlayer lastPlayer = (VideoFramePlayer) playersMapLastFrame.get(currPlayer.getAniObjID());
                VideoFramePlayer player = (VideoFramePlayer) playersMap.get(currPlayer.getAniObjID());
                if(lastPlayer != null ? lastPlayer.getX() != player.getX() || lastPlayer.getY() != player.getY()
                        : currPlayer.getX() != player.getX() || currPlayer.getY() != player.getY()) {
                    Log.d("PLAYER", "FRAME: " + frameIndex + " MOVED: " + currPlayer.getAniObjID());
                    Path path = new Path();
                    if (lastPlayer != null) {
                        path.moveTo(lastPlayer.getX(), lastPlayer.getY());
                    }
                    else {
                        path.moveTo(playerView.getX(), playerView.getY());
                    }
                    path.lineTo(player.getX(), player.getY());
                    ObjectAnimator animator = ObjectAnimator.ofFloat(playerView, View.X, View.Y, path);
                    animator.setDuration(1600L);
                    animator.setStartDelay(moveDelay);
                    animator.start();
                    animators.add(animator);
                }
            }

            HashMap gameLastObjectsInFrame = VideoFrameMaps.objectsById(lastFrame.getObjects());
            HashMap gameObjectsInFrame = VideoFrameMaps.objectsById(currFrame.getObjects());
            for (Integer objID : (Set<Integer>) objects.keySet()) {
                BoardObject object = (BoardObject) objects.get(objID);
                View objectView = findViewById(objID);

                VideoFrameObject lastFrameObject = (VideoFrameObject) gameLastObjectsInFrame.get(object.getAniObjID());
                VideoFrameObject frameObject = (VideoFrameObject) gameObjectsInFrame.get(object.getAniObjID());

                // Object present now but not before: it appears instantly at moveDelay, with
                // position, alpha, scale and rotation set by zero-length animators.
                if(lastFrameObject == null && frameObject != null) {
                    Log.d("OBJECT", "FRAME: " + frameIndex + " ADDED: " + object.getAniObjID());

                    Path path = new Path();
                    path.moveTo(frameObject.getX(), frameObject.getY());
                    ObjectAnimator animator = ObjectAnimator.ofFloat(objectView, View.X, View.Y, path);
                    animator.setDuration(0L);
                    animator.setStartDelay(moveDelay);
                    animator.start();
                    animators.add(animator);

                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(objectView, "alpha", 1f);
                    animator2.setDuration(0L);
                    animator2.setStartDelay(moveDelay);
                    animator2.start();
                    animators.add(animator2);

                    ObjectAnimator animator3 = ObjectAnimator.ofFloat(objectView, "scaleX", BoardObject.scaleFor(frameObject.getScale()));
                    animator3.setDuration(0L);
                    animator3.setStartDelay(moveDelay);
                    animator3.start();
                    animators.add(animator3);

                    ObjectAnimator animator4 = ObjectAnimator.ofFloat(objectView, "scaleY", BoardObject.scaleFor(frameObject.getScale()));
                    animator4.setDuration(0L);
                    animator4.setStartDelay(moveDelay);
                    animator4.start();
                    animators.add(animator4);

                    ObjectAnimator animator5 = ObjectAnimator.ofFloat(objectView, "rotation", frameObject.getRotation());
                    animator5.setDuration(0L);
                    animator5.setStartDelay(moveDelay);
                    animator5.start();
                    animators.add(animator5);
                }
                else if(lastFrameObject != null && frameObject == null) {
                    Log.d("OBJECT", "FRAME: " + frameIndex + " DELETED: " + object.getAniObjID());

                    ObjectAnimator animator = ObjectAnimator.ofFloat(objectView, "alpha", 0f);
                    animator.setDuration(0L);
                    animator.setStartDelay(moveDelay);
                    animator.start();
                    animators.add(animator);
                }
                else if(frameObject != null) {
                    Log.d("OBJECT", "FRAME: " + frameIndex + " MOVED: " + object.getAniObjID());
                    Path path = new Path();
                    if (lastFrameObject != null) {
                        path.moveTo(lastFrameObject.getX(), lastFrameObject.getY());
                    }
                    else {
                        path.moveTo(frameObject.getX(), frameObject.getY());
                    }
                    path.lineTo(frameObject.getX(), frameObject.getY());
                    ObjectAnimator animator = ObjectAnimator.ofFloat(objectView, View.X, View.Y, path);
                    animator.setDuration(1600L);
                    animator.setStartDelay(moveDelay);
                    animator.start();
                    animators.add(animator);

                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(objectView, "alpha", 1f);
                    animator2.setDuration(0L);
                    animator2.setStartDelay(moveDelay);
                    animator2.start();
                    animators.add(animator2);

                    ObjectAnimator animator3 = ObjectAnimator.ofFloat(objectView, "scaleX", BoardObject.scaleFor(frameObject.getScale()));
                    animator3.setDuration(0L);
                    animator3.setStartDelay(moveDelay);
                    animator3.start();
                    animators.add(animator3);

                    ObjectAnimator animator4 = ObjectAnimator.ofFloat(objectView, "scaleY", BoardObject.scaleFor(frameObject.getScale()));
                    animator4.setDuration(0L);
                    animator4.setStartDelay(moveDelay);
                    animator4.start();
                    animators.add(animator4);

                    ObjectAnimator animator5 = ObjectAnimator.ofFloat(objectView, "rotation", frameObject.getRotation());
                    animator5.setDuration(0L);
                    animator5.setStartDelay(moveDelay);
                    animator5.start();
                    animators.add(animator5);

                    // Note text, style and size are set directly on the view.
                    if(objectView instanceof TextView) {
                        TextView textView = (TextView) objectView;
                        textView.setTypeface(null, frameObject.getTextStyle());
                        textView.setTextSize(frameObject.getTextSize());
                        textView.setText(frameObject.getNote());
                    }
                }
            }
        }

        // Fires when the last movement ends. With 3 frames that is 2 × 1600 + 1 × 200 = 3400 ms,
        // matching step 1 starting at 1800 ms plus its 1600 ms animation.
        handler.postDelayed(() -> onFrameAnimationsEnd(videoFrames, exit),
                (videoFrames.size() - 1) * 1600L + (videoFrames.size() - 2) * 200L);
    }

    /**
     * Snaps every object to its state in one frame. Objects missing from the frame are hidden with
     * alpha 0 rather than removed, and ids with no view are skipped.
     */
    @Override
    public void applyFrameObjects(HashMap objects, HashMap frameObjects) {
        for (Integer objID : (Set<Integer>) objects.keySet()) {
            VideoFrameObject frameObject = (VideoFrameObject) frameObjects.get(((BoardObject) objects.get(objID)).getAniObjID());
            View objectView = findViewById(objID);
            if (objectView == null) {
                continue;
            }
            if (frameObject != null) {
                objectView.setX(frameObject.getX());
                objectView.setY(frameObject.getY());
                objectView.setScaleX(BoardObject.scaleFor(frameObject.getScale()));
                objectView.setScaleY(BoardObject.scaleFor(frameObject.getScale()));
                objectView.setRotation(frameObject.getRotation());
                if (objectView instanceof TextView) {
                    TextView textView = (TextView) objectView;
                    textView.setTypeface(null, frameObject.getTextStyle());
                    textView.setTextSize(frameObject.getTextSize());
                    textView.setText(frameObject.getNote());
                }
                objectView.setAlpha(1.0f);
            }
            else {
                objectView.setAlpha(0.0f);
            }
        }
    }

    /**
     * Remembers the board for the info button and offers the play-info hint the first time.
     */
    @Override
    public void showBoardInfo(int id) {
        infoBoardId = id;
        iv_info.setVisibility(View.VISIBLE);

        if(intPrefs.getInt("hint_play_info") == 0) {
            showPlayInfoHint(iv_info);
        }
    }

    /**
     * Opens settings with the presenter's current board mode and color. The back stack entry is
     * named "settings".
     */
    @Override
    public void showSettings() {
        fragmentOpen = false;
        setHintsEnabled(false);
        SettingsDialogFragment fragment = SettingsDialogFragment.newInstance(presenter.getCurrentBoardMode(), presenter.getCurrentBoardColor());
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment, "settings").addToBackStack("settings").commit();
    }

    @Override
    public void drawLine(Line line) {
        boardView.addLine(line);
    }

    /**
     * Stopped shows an enabled play button. Running shows pause and greys out play.
     */
    @Override
    public void setPlaybackStopped(boolean stopped) {
        iv_pause_video.setVisibility(stopped ? View.GONE : View.VISIBLE);
        iv_play_video.setVisibility(stopped ? View.VISIBLE : View.GONE);
        if(stopped) {
            iv_play_video.setEnabled(true);
            iv_play_video.setColorFilter(null);
        }
        else {
            iv_play_video.setEnabled(false);
            iv_play_video.setColorFilter(ContextCompat.getColor(this, R.color.disabled_tint));
        }
    }

    @Override
    public void onRecordingStarted() {
        Log.d("Recorder", "OnStartRecording called");
        recordingActive = true;
    }

    @Override
    public void animateSubstituteIn(PlayerOnBoard fromSubPlayer, PlayerOnBoard playerOnBoard, int subIndex, int fieldIndex, int primary, int secondary) {
        animateSubstituteSwap(fromSubPlayer, playerOnBoard, getSubstitutePlayer(subIndex), getFieldPlayer(fieldIndex), primary, secondary);
    }

    /**
     * The recorder and the seek bar listener are created only on the first entry. Every entry
     * hides the object and substitute panels, clears undo history, and disables remove, play and
     * export until setFrameCount enables them.
     */
    @Override
    public void enterVideoMode() {
        if(recorder == null) {
            recorder = new ScreenRecorder(this, this);
        }

        if(seekBarListener == null) {
            seekBarListener = new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Fires for user drags. Programmatic changes are made with this listener
                    // detached.
                    presenter.selectFrame(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            };

            iv_video_frame_seek_bar.setOnSeekBarChangeListener(seekBarListener);
        }

        hideExtraObjects();
        hideSubstitutes();
        presenter.clearHistory();
        showVideoModeDialog();

        iv_remove_video_frame.setEnabled(false);
        iv_remove_video_frame.setColorFilter(ContextCompat.getColor(this, R.color.disabled_tint));

        iv_play_video.setEnabled(false);
        iv_play_video.setColorFilter(ContextCompat.getColor(this, R.color.disabled_tint));

        iv_export_video.setEnabled(false);
        iv_export_video.setColorFilter(ContextCompat.getColor(this, R.color.disabled_tint));

        toolbar.setVisibility(View.INVISIBLE);
        toolbarVideo.setVisibility(View.VISIBLE);
        objectsActionBtn.setVisibility(View.VISIBLE);
        ivRedoActionArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the popup on first use and sets its size bar from the object's scale. The edit button
     * is shown only for notes (type 99). The popup drops down under the object view.
     */
    @Override
    public void showObjectPopup(int id) {
        if(objectsPopup == null) {
            createObjectsPopup();
        }

        View objectView = findViewById(id);
        if(objectView != null) {
            BoardObject selectedObject = presenter.getBoardObject(id);
            if(selectedObject != null) {
                SeekBar sb = objectsPopup.getContentView().findViewById(R.id.popupSize);
                if(sb != null) {
                    sb.setProgress(2 - selectedObject.getScale());
                }

                ImageView edit = objectsPopup.getContentView().findViewById(R.id.popupEdit);

                if(selectedObject.getType() == 99) {
                    edit.setVisibility(View.VISIBLE);
                }
                else {
                    edit.setVisibility(View.GONE);
                }
            }
            objectsPopup.showAsDropDown(objectView);
        }
    }

    @Override
    public AndroidInjector androidInjector() {
        return androidInjector;
    }

    /**
     * The views are passed in the opposite order from animateSubstituteIn, so the flying view
     * starts at the substitute slot and ends at the field slot.
     */
    @Override
    public void animateSubstituteOut(PlayerOnBoard fromSubPlayer, PlayerOnBoard playerOnBoard, int fieldIndex, int subIndex, int primary, int secondary) {
        animateSubstituteSwap(fromSubPlayer, playerOnBoard, getFieldPlayer(fieldIndex), getSubstitutePlayer(subIndex), primary, secondary);
    }

    @Override
    public void disableRedo() {
        ivRedoActionArrow.setEnabled(false);
        ImageViewCompat.setImageTintList(ivRedoActionArrow, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.disabled_tint)));
    }

    /**
     * Dialog with a single OK button. When the code is CODE_VIDEO_OBJECTS, closing it offers the
     * video-objects hint.
     */
    @Override
    public void showMessageDialog(String title, String message, final VideoRequestCode code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                if(code == VideoRequestCode.CODE_VIDEO_OBJECTS) {
                    showVideoObjectsHint(objectsActionBtn);
                }
            }
        });
        builder.create().show();
    }

    /**
     * The counter shows current + 1 unless current equals count. For example, count 3 with current
     * 1 shows "2/3", and count 3 with current 3 shows "3/3". The seek bar is set with its listener
     * detached. Removing needs at least one frame, and playing or exporting needs two.
     */
    @Override
    public void setFrameCount(int count, int current) {
        if(count == current) {
            iv_video_frame_text_view.setText(current + "/" + count);
        }
        else {
            iv_video_frame_text_view.setText((current + 1) + "/" + count);
        }

        iv_video_frame_seek_bar.setOnSeekBarChangeListener(null);
        iv_video_frame_seek_bar.setMax(count - 1);
        iv_video_frame_seek_bar.setProgress(current);
        iv_video_frame_seek_bar.setOnSeekBarChangeListener(seekBarListener);

        if(count > 0) {
            iv_remove_video_frame.setEnabled(true);
            iv_remove_video_frame.setColorFilter(null);
        }
        else {
            iv_remove_video_frame.setEnabled(false);
            iv_remove_video_frame.setColorFilter(ContextCompat.getColor(this, R.color.disabled_tint));
        }

        if(count > 1) {
            iv_play_video.setEnabled(true);
            iv_play_video.setColorFilter(null);

            iv_export_video.setEnabled(true);
            iv_export_video.setColorFilter(null);
        }
        else {
            iv_play_video.setEnabled(false);
            iv_play_video.setColorFilter(ContextCompat.getColor(this, R.color.disabled_tint));

            iv_export_video.setEnabled(false);
            iv_export_video.setColorFilter(ContextCompat.getColor(this, R.color.disabled_tint));
        }
    }

    /**
     * Parks the player at the team A stub and reports that position to the presenter.
     */
    @Override
    public void resetPlayer(int position) {
        PlayerView playerView = getFieldPlayer(position);
        if (playerView != null) {
            setViewPosition(firstTeamStubPosition.getX(), firstTeamStubPosition.getY(), playerView);
            presenter.updatePlayerPosition(firstTeamStubPosition.getX(), firstTeamStubPosition.getY(), playerView.getPlayer());
        }
    }

    /**
     * Only TextView objects, which are notes, are updated.
     */
    @Override
    public void updateNote(int objectId, String newText, int textStyle, int size) {
        View object = findViewById(objectId);
        if(object instanceof TextView) {
            TextView objectView = (TextView) object;
            objectView.setTypeface(null, textStyle);
            objectView.setTextSize(size);
            objectView.setText(newText);
        }
    }

    /**
     * Replays from startPos with steps relative to it. With 5 frames and startPos 2, frames 2, 3
     * and 4 start at 0, 1800 and 3600 ms, and the end runs at 3 × 1600 + 2 × 200 = 5200 ms.
     * FrameStepTask receives i − 1 as its frame index.
     */
    @Override
    public void playFrames(List videoFrames, HashMap objects, List animators, Handler handler, int startPos) {
        for(int i = startPos; i < videoFrames.size(); i++) {
            VideoFrame frame = (VideoFrame) videoFrames.get(i);
            FrameStepTask frameStepTask = new FrameStepTask(presenter, this, videoFrames.size(), i - 1);
            long step = i - startPos;
            long moveDelay = 1600L * step + step * 200L;
            handler.postDelayed(frameStepTask, moveDelay);
            handler.postDelayed(new FrameAdvanceTask(presenter, frame.getLines()), moveDelay);
        }
        handler.postDelayed(() -> onPlaybackFramesEnd(videoFrames),
                (videoFrames.size() - startPos) * 1600L + (videoFrames.size() - startPos - 1) * 200L);
    }

    /**
     * Paused shows a disabled play button. Unpaused shows the pause button with play re-enabled.
     */
    @Override
    public void setPlaybackPaused(boolean paused) {
        iv_pause_video.setVisibility(paused ? View.GONE : View.VISIBLE);
        iv_play_video.setVisibility(paused ? View.VISIBLE : View.GONE);
        if(paused) {
            iv_play_video.setEnabled(false);
            iv_play_video.setColorFilter(ContextCompat.getColor(this, R.color.disabled_tint));
        }
        else {
            iv_play_video.setEnabled(true);
            iv_play_video.setColorFilter(null);
        }
    }

    /**
     * Note text is black when getCurrentBoardColor() is 1 and white otherwise, the same rule
     * setNotesColor applies to colorMode. Tag 99 marks the view as a note. Returns the generated
     * view id, which later calls such as moveObjectView use to find the view.
     */
    @Override
    public int addNoteView(String note, int textStyle, int textSize, float x, float y, int rotation, int scale) {
        TextView childView = (TextView) getLayoutInflater().inflate(R.layout.note_view, objectsContainer, false);
        childView.setScaleX(BoardObject.scaleFor(scale));
        childView.setScaleY(BoardObject.scaleFor(scale));
        childView.setText(note);
        // Note color follows the board color, matching the rule in setNotesColor.
        childView.setTextColor(presenter.getCurrentBoardColor() == 1 ? Color.BLACK : Color.WHITE);
        childView.setTextSize(textSize);
        childView.setTypeface(null, textStyle);
        childView.measure(0, 0);
        childView.setX(x - (childView.getWidth() / 2));
        childView.setY(y - (childView.getHeight() / 2));
        childView.setRotation(rotation);
        childView.setTag(99);
        childView.setId(ViewIds.generate());
        childView.setOnTouchListener(new ObjectTouchHandler(childView, "CLIP_DATA_EXTRA_OBJECT_MOVE", null,
            new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    selectedObjectId = childView.getId();
                    childView.setAlpha(1.0f);
                    presenter.showObjectPopup(selectedObjectId);
                    return super.onDoubleTap(e);
                }
            })
        ));
        childView.setOnDragListener(new ObjectDragListener());
        objectsContainer.addView(childView);
        return childView.getId();
    }

    /**
     * Visual binding only. The view's PlayerOnBoard model is left unchanged.
     */
    public void bindPlayer(PlayerView playerView, Player player, int primary, int secondary) {
        playerView.bind(player, primary, secondary);
    }

    @Override
    public void setPlayerColors(int position, int primary, int secondary) {
        PlayerView playerView = getFieldPlayer(position);
        if(playerView != null) {
            playerView.setColors(primary, secondary);
        }
    }

    @Override
    public void enableRedo() {
        ivRedoActionArrow.setEnabled(true);
        ImageViewCompat.setImageTintList(ivRedoActionArrow, null);
    }

    /**
     * Sets the PlayerOnBoard on the view first, because drags and the presenter read it back
     * through getPlayer().
     */
    public void bindPlayerOnBoard(PlayerView playerView, PlayerOnBoard playerOnBoard, int primary, int secondary) {
        playerView.setPlayer(playerOnBoard);
        bindPlayer(playerView, playerOnBoard.getPlayerData(), primary, secondary);
    }

    /**
     * Asks for a title, then posts an ExportBoardEvent with board id -1 (the play on the board)
     * and video true. This activity receives that event while registered between onStart and
     * onStop. Both buttons toggle the soft keyboard.
     */
    @Override
    public void showExportDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        EditText edittext = new EditText(this);
        edittext.setPadding(50, edittext.getPaddingTop(), 50, edittext.getPaddingBottom());
        edittext.setHint(R.string.export_title_hint);

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        builder.setMessage(R.string.export_video);
        builder.setView(edittext);
        builder.setCancelable(false);

        builder.setPositiveButton(getString(android.R.string.ok),
                (dialog, which) -> {
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    String title = String.valueOf(edittext.getText());
                    EventBus.getDefault().post(new ExportBoardEvent(-1, title, true, null));
                });
        builder.setNegativeButton(getString(android.R.string.cancel),
                (dialog, which) -> inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0));
        final AlertDialog exportDialog = builder.show();
        // Forces the keyboard open once the dialog's text field takes focus.
        edittext.setOnFocusChangeListener((v, hasFocus) -> {
                if(hasFocus) {
                    exportDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
        });
        edittext.requestFocus();
    }

    /**
     * Built on first use and reused for every later save.
     */
    @Override
    public void showProgress() {
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(getString(R.string.progress_saving));
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    /**
     * Unlike notes, x and y are used as the top-left directly. The tag keeps the object type, and
     * the returned generated id is how the presenter addresses the view later.
     */
    @Override
    public int addObjectView(int objectType, float x, float y, int rotation, int scale) {
        ImageView childView = (ImageView) getLayoutInflater().inflate(BoardResources.objectLayout(objectType), objectsContainer, false);
        childView.setScaleX(BoardObject.scaleFor(scale));
        childView.setScaleY(BoardObject.scaleFor(scale));

        childView.setX(x);
        childView.setY(y);
        childView.setRotation(rotation);
        childView.setTag(objectType);
        childView.setId(ViewIds.generate());
        childView.setOnTouchListener(new ObjectTouchHandler(childView, "CLIP_DATA_EXTRA_OBJECT_MOVE", null,
            new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    selectedObjectId = childView.getId();
                    childView.setAlpha(1.0f);
                    presenter.showObjectPopup(selectedObjectId);
                    return super.onDoubleTap(e);
                }
            })
        ));
        childView.setOnDragListener(new ObjectDragListener());
        objectsContainer.addView(childView);
        return childView.getId();
    }

    /**
     * Objects are shown and hidden through alpha. ObjectTouchHandler ignores touches on views with
     * alpha 0.
     */
    @Override
    public void showObject(int objectId) {
        View object = objectsContainer.findViewById(objectId);
        if(object != null) {
            object.setAlpha(1.0f);
        }
    }

    @Override
    public void hideObject(int objectId) {
        View object = objectsContainer.findViewById(objectId);
        if(object != null) {
            object.setAlpha(0.0f);
        }
    }

    @Override
    public void showLineTypes() {
        TransitionManager.beginDelayedTransition(rlBottomDrawingActionsLayout, BoardTransitions.create());
        glLineOptionsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the same name color to all 18 substitute views.
     */
    @Override
    public void setSubstitutesNameColor(int color) {
        for (int i = 0; i < 9; i++) {
            teamASubstitutes[i].setPlayerNameColor(color);
        }
        for (int i = 0; i < 9; i++) {
            teamBSubstitutes[i].setPlayerNameColor(color);
        }
    }

    @Override
    public void setPlayerNameColor(int index, int color) {
        PlayerView playerView = getFieldPlayer(index);
        if(playerView != null) {
            playerView.setPlayerNameColor(color);
        }
    }

    @Override
    public void hideLineTypes() {
        TransitionManager.beginDelayedTransition(rlBottomDrawingActionsLayout, BoardTransitions.create());
        glLineOptionsContainer.setVisibility(View.GONE);
    }

    @Override
    public void showPlayer(int index) {
        View playerView = getFieldPlayer(index);
        if(playerView != null) {
            playerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSubstitutes() {
        llSubstitutesTeamA.setVisibility(View.GONE);
        llSubstitutesTeamB.setVisibility(View.GONE);
    }

    @Override
    public void showLineType(int lineStyle, int lineVariant, int lineShape) {
        boardView.setLineType(lineStyle, lineVariant, lineShape);
        ivSelectLineType.setImageResource(BoardResources.lineTypeIcon(lineStyle, lineVariant, lineShape));
    }

    @Override
    public void hideBoardInfo() {
        iv_info.setVisibility(View.GONE);
    }

    /**
     * Only this screen sets fragmentOpen, so pending hints do not restart on resume while the
     * playbook is open.
     */
    @Override
    public void showPlaybook() {
        fragmentOpen = true;
        setHintsEnabled(false);

        PlaybookFragment boardsFragment = PlaybookFragment.newInstance();

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragmentContainer, boardsFragment)
                .addToBackStack("boards").commit();
    }

    @Override
    public void hidePlayer(int index) {
        View playerView = getFieldPlayer(index);
        if(playerView != null) {
            playerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showLineThickness(int lineThickness) {
        boardView.setLineThickness(lineThickness);
        ivSelectLineThickness.setImageResource(BoardResources.lineThicknessIcon(lineThickness));
    }

    /**
     * Acts only on a granted capture consent. The presenter starts the export animation first. If
     * the output file cannot be prepared, the export is marked failed and stops. Otherwise
     * recording starts 100 ms later with the consent intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SCREEN_CAPTURE && resultCode == RESULT_OK) {
            presenter.exportAnimation();

            if(!prepareVideoFile()) {
                recordingFailed = true;
                showMessageDialog(getResources().getString(R.string.video_folder_error_title), getResources().getString(R.string.video_folder_error), VideoRequestCode.CODE_NONE);
                return;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recorder.startRecording(data, resultCode, MainActivity.this);
                }
            }, 100L);
        }
    }

    @OnClick
    public void onAddVideoFrameClicked() {
        presenter.addVideoFrame();
    }

    /**
     * Delivered on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUpgradedEvent(AppUpgradedEvent event) {
        disablePremiumIcons();
        hideLockedObjects();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Delivered on the posting thread. It recolors substitute names only, while field players are
     * recolored through setPlayerNameColor.
     */
    @Subscribe
    public void onBoardColorSelected(BoardColorEvent event) {
        int color = event.getColor();

        for (int i = 0; i < 9; i++) {
            teamASubstitutes[i].setPlayerNameColor(color);
        }
        for (int i = 0; i < 9; i++) {
            teamBSubstitutes[i].setPlayerNameColor(color);
        }
    }

    /**
     * Touch listeners are attached on the first open. The presenter gets whether the menu is
     * currently shown, so it can toggle it.
     */
    @OnClick
    public void onBoardObjectsMenuOptionClicked() {
        if(!objectsMenuReady) {
            setupObjectMenuTouch();
            objectsMenuReady = true;
        }
        presenter.toggleExtraObjects(rightExtraObjectsMenu.isShown());
    }

    /**
     * Leaves edit mode with board id 0 and records the cancellation in preferences.
     */
    @OnClick
    public void onCancelEditActionClicked() {
        setEditMode(0, false);
        appPrefs.setEditCanceled(true);
    }

    @Subscribe
    public void onChangeBallVisibilityEvent(BallVisibilityEvent event) {
        defaultBall.setVisibility(event.isVisible() ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void onClearAllClicked() {
        presenter.clearAllLines();
    }

    /**
     * AndroidInjection.inject runs before super.onCreate, as dagger-android requires for
     * activities. The repository and sync manager on App are replaced on every creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        App.getInstance().repository = new EventRepository(this);
        App.getInstance().syncManager = new SyncManager(this);

        mainContainer.setOnDragListener(mainDragListener);
        boardView.setBoardListener(this);
        // Drawing starts enabled only if the line color selector is already visible in the
        // inflated layout.
        boardView.setIsDrawingEnabled(ivSelectLineColor.isShown());
        presenter.attachView(this);

        boardView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    private void onBoardReady() {
                        presenter.loadLastGame();
                        showStartupDialog();
                    }

                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so this setup runs on the first layout pass only.
                        // setupPlayers must run before placeBall, which reads a player's measured
                        // height.
                        boardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        boardSettings.setBoardSize(boardView.getWidth(), boardView.getHeight());
                        setBoardAppearance(presenter.getBoardColor(), presenter.getBoardMode());
                        App.getInstance().analytics = new AnalyticsTracker(MainActivity.this, appPrefs);
                        setupPlayers();
                        placeBall();

                        // Loading the last game and the startup dialogs wait a further 400 ms
                        // after the first layout.
                        new Handler().postDelayed(() -> onBoardReady(), 400L);
                        scheduleReviewPrompt();
                    }
                }
        );

        WindowUtils.setup(getWindow());

        DisplayMetrics metrics = getApplication().getResources().getDisplayMetrics();
        float height = metrics.heightPixels;
        float density = metrics.density;
        // Logs the screen size in dp and its density.
        Log.d("ggg",  "w: " + metrics.widthPixels / density + ", h: " + height / density + ", density: " + metrics.densityDpi);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Releases the tracker created in the first onGlobalLayout.
        App.getInstance().analytics.release();
    }

    /**
     * A video export stores the event, resets recordingFailed and stamps exportStartTime. With
     * storage access, meaning Q or later or an existing grant, it selects frame 0 or loads the
     * saved board, sets the header and asks for confirmation before capture. Without access,
     * onRequestPermissionsResult continues it. An image export shares either the event's bytes or
     * a fresh snapshot.
     */
    @Subscribe
    public void onExportBoardEventReceived(ExportBoardEvent event) {
        if(event.isVideo()) {
            boolean newPlay = event.getBoardId() == -1;
            setHintsEnabled(false);

            // Android Q and later write through MediaStore, so no storage permission is requested
            // there.
            boolean havePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    || requestStoragePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_CODE);

            recordingFailed = false;
            pendingExport = event;
            exportStartTime = System.currentTimeMillis();

            if(havePermission) {
                if (newPlay) {
                    presenter.selectFrame(0);
                } else {
                    presenter.loadGame(event.getBoardId(), false, event.isVideo(), true);
                }
                recordHeaderTextView.setText(event.getTitle());

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.export_video);
                builder.setMessage(R.string.export_video_confirm);
                builder.setCancelable(false);
                builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startScreenCapture();
                    }
                });
                builder.show();
            }
        }
        else {
            final byte[] bytes = event.image;
            Uri uri;
            if(bytes == null) {
                uri = ImageExporter.saveBitmap(getFrameBitmap(), this);
            }
            else {
                uri = ImageExporter.saveBytes(bytes, this);
            }

            if (uri != null) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("image/*");
                // Only shown when the image could be saved to a URI. A null URI ends the export
                // silently.
                startActivity(Intent.createChooser(share, getString(R.string.export_image_chooser)));
            }
        }
    }

    /**
     * Forwards to presenter.toggleCourtView.
     */
    @OnClick
    public void onExportVideoClicked() {
        presenter.toggleCourtView();
    }

    @OnClick
    public void onInfoClicked() {
        if(infoBoardId != -1) {
            BoardDetailsFragment.newInstance(infoBoardId).show(getSupportFragmentManager(), "boardDetailsFragment");
        }
    }

    @OnClick
    public void onLineColorOptionsClicked() {
        presenter.toggleLineColors(glLineColorsContainer.isShown());
    }

    /**
     * Red is index 0, blue 1 and yellow 2. Black and any unlisted id keep the default index 3. The
     * board pen color changes immediately, and the index is then stored by the presenter.
     */
    @OnClick
    public void onLineColorSelected(View v) {
        int lineColorIndex = 3;
        switch (v.getId()) {
            case R.id.ivLineColorBlack:
                boardView.setLineColor(ContextCompat.getColor(this, android.R.color.black));
                break;
            case R.id.ivLineColorBlue:
                boardView.setLineColor(ContextCompat.getColor(this, R.color.line_blue));
                lineColorIndex = 1;
                break;
            case R.id.ivLineColorRed:
                boardView.setLineColor(ContextCompat.getColor(this, R.color.line_red));
                lineColorIndex = 0;
                break;
            case R.id.ivLineColorYellow:
                boardView.setLineColor(ContextCompat.getColor(this, R.color.line_yellow));
                lineColorIndex = 2;
                break;
            default:
                break;
        }
        presenter.setLineColor(lineColorIndex);
    }

    @OnClick
    public void onLineThicknessOptionsClicked() {
        presenter.toggleLineThicknesses(glLineThicknessesContainer.isShown());
    }

    /**
     * Thickness is 1 or 2 for the matching buttons and 0 for any other id. Both the board and the
     * presenter are updated.
     */
    @OnClick
    public void onLineThicknessSelected(View v) {
        int lineWeight = 0;
        switch (v.getId()) {
            case R.id.ivLineThickness1:
                lineWeight = 1;
                break;
            case R.id.ivLineThickness2:
                lineWeight = 2;
                break;
            default:
                break;
        }
        boardView.setLineThickness(lineWeight);
        presenter.setLineThickness(lineWeight);
    }

    /**
     * For non-premium users, premium items stop here and open the purchase dialog. The defaults
     * are style 0, variant 1, shape 4, and an id not listed gives shape 0, variant 0. The
     * resulting triple is passed to presenter.setLineType.
     */
    @OnClick
    public void onLineTypeOptionsItemClicked(PremiumAwareImageView v) {
        if(v.isPremium() && !appPrefs.isUserPremium()) {
            showPremium();
            return;
        }
        setAllSelected(lineTypeImageViews, false);
        // setAllSelected has just deselected ivLineDashNoEnding, so this reads false and the
        // clicked view becomes selected.
        v.setSelected(!ivLineDashNoEnding.isSelected());
        int lineStyle = 0;
        int lineVariant = 1;
        int lineShape = 4;
        // The defaults apply to ivLineDashCrossEnding, which has no changes. For example,
        // ivLineContStopEndingStraight gives style 1, variant 0 and shape 2.
        switch (v.getId()) {
            case R.id.ivLineContArrowEnding:
                lineShape = 1;
                lineVariant = 0;
                break;
            case R.id.ivLineContArrowEndingStraight:
                lineShape = 1;
                lineStyle = 1;
                lineVariant = 0;
                break;
            case R.id.ivLineContCrossEnding:
                lineVariant = 0;
                break;
            case R.id.ivLineContCrossEndingStraight:
                lineStyle = 1;
                lineVariant = 0;
                break;
            case R.id.ivLineContNoEndingStraight:
                lineShape = 0;
                lineStyle = 1;
                lineVariant = 0;
                break;
            case R.id.ivLineContStopEnding:
                lineShape = 2;
                lineVariant = 0;
                break;
            case R.id.ivLineContStopEndingStraight:
                lineShape = 2;
                lineStyle = 1;
                lineVariant = 0;
                break;
            case R.id.ivLineDashArrowEnding:
                lineShape = 1;
                break;
            case R.id.ivLineDashArrowEndingStraight:
                lineShape = 1;
                lineStyle = 1;
                break;
            case R.id.ivLineDashCrossEnding:
                break;
            case R.id.ivLineDashCrossEndingStraight:
                lineStyle = 1;
                break;
            case R.id.ivLineDashNoEnding:
                lineShape = 0;
                break;
            case R.id.ivLineDashNoEndingStraight:
                lineShape = 0;
                lineStyle = 1;
                break;
            case R.id.ivLineDashStopEnding:
                lineShape = 2;
                break;
            case R.id.ivLineDashStopEndingStraight:
                lineShape = 2;
                lineStyle = 1;
                break;
            default:
                lineShape = 0;
                lineVariant = 0;
                break;
        }
        presenter.setLineType(lineStyle, lineVariant, lineShape);
    }

    @OnClick
    public void onLineTypesOptionsClicked() {
        presenter.toggleLineTypes(glLineOptionsContainer.isShown());
    }

    @OnClick
    public void onLoadBoardClicked() {
        presenter.showPlaybook();
    }

    @OnClick
    public void onLockedItemActionClicked() {
        showPremium();
    }

    /**
     * Stops an active recording whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(recordingActive) {
            stopRecordingState();
        }
    }

    /**
     * Passes the frame where the seek bar stands, so playback can resume from there.
     */
    @OnClick
    public void onPauseVideoClicked() {
        presenter.pauseAnimation(iv_video_frame_seek_bar.getProgress());
    }

    @OnClick
    public void onPencilClicked() {
        presenter.closeSelectionPanel(drawingActive);
    }

    @OnClick
    public void onPlayVideoClicked() {
        presenter.playAnimation();
    }

    /**
     * Resizes all 18 substitute views. Field players are resized through setPlayerSize.
     */
    @Subscribe
    public void onPlayerSizeSelected(PlayerSizeEvent event) {
        int size = event.getSize();
        for (int i = 0; i < 9; i++) {
            teamASubstitutes[i].setPlayerSize(size);
        }
        for (int i = 0; i < 9; i++) {
            teamBSubstitutes[i].setPlayerSize(size);
        }
    }

    /**
     * Restyles all 18 substitute views. Field players are restyled through setPlayerStyle.
     */
    @Subscribe
    public void onPlayerStyleSelected(PlayerStyleEvent event) {
        int style = event.getStyle();
        for (int i = 0; i < 9; i++) {
            teamASubstitutes[i].setPlayerStyle(style);
        }
        for (int i = 0; i < 9; i++) {
            teamBSubstitutes[i].setPlayerStyle(style);
        }
    }

    /**
     * Turns hints back on and resets the board.
     */
    @OnClick
    public void onQuitVideoClicked() {
        setHintsEnabled(true);
        fragmentOpen = false;
        presenter.resetBoard();
    }

    /**
     * Undo and redo both give the review prompt a chance to show.
     */
    @OnClick
    public void onRedoActionClicked() {
        presenter.redo();
        checkReviewPrompt();
    }

    @OnClick
    public void onRemoveVideoFrameClicked() {
        presenter.deleteCurrentFrame();
    }

    /**
     * Continues the video export held in pendingExport after a pre-Q storage grant. It loads that
     * board, or selects frame 0 of the play on the board (id -1), sets the header and starts
     * capture 100 ms later, without the confirmation dialog. A denial only shows a toast, and
     * pendingExport stays set.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingExport.getBoardId() == -1) {
                    presenter.selectFrame(0);
                } else {
                    presenter.loadGame(pendingExport.getBoardId(), false, pendingExport.isVideo(), true);
                }
                recordHeaderTextView.setText(pendingExport.getTitle());

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startScreenCapture();
                    }
                }, 100L);
            }
            else {
                Toast.makeText(getApplicationContext(), "No permission for " + Manifest.permission.WRITE_EXTERNAL_STORAGE, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Each resume may start the first-run hints unless the playbook is open.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if(!fragmentOpen) {
            showPendingHints();
        }
    }

    @OnClick
    public void onSaveBoardClicked() {
        presenter.playOrExport();
    }

    @OnClick
    public void onSaveEditedBoardClicked() {
        presenter.showEditBoard(editBoardId);
    }

    @OnClick
    public void onSaveVideoClicked() {
        presenter.showPlayDialog();
    }

    @OnClick
    public void onSettingsClicked() {
        presenter.showSettings();
    }

    /**
     * Shares a snapshot of the current board through the same handler used for ShareBoardEvent.
     */
    @OnClick
    public void onShareBoardClicked() {
        onShareBoardEventReceived(new ShareBoardEvent());
    }

    @Subscribe
    public void onShareBoardEventReceived(ShareBoardEvent event) {
        App.getInstance().repository.logEvent("play_shared_board", null);

        final byte[] bytes = event.image;
        Uri uri;
        if(bytes == null) {
            uri = ImageExporter.saveBitmap(getFrameBitmap(), this);
        }
        else {
            uri = ImageExporter.saveBytes(bytes, this);
        }

        if (uri != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/*");
            startActivity(Intent.createChooser(share, getString(R.string.share_chooser)));
        }
    }

    /**
     * EventBus delivery is tied to onStart/onStop. Each start counts a session and records its
     * start time, which checkReviewPrompt uses for its 60 s threshold.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        appPrefs.incrementSessionCount();
        appPrefs.refreshPremiumState();
        appPrefs.setSessionStart(Calendar.getInstance().getTime().getTime());
        if (!appPrefs.isUserPremium()) {
            ReviewPrompt prompt = reviewPrompt;
            if (prompt != null) {
                prompt.prepare(this);
            }
        }
    }

    /**
     * Unregisters from EventBus and stops any active recording.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if(recordingActive) {
            stopRecordingState();
        }
    }

    /**
     * The presenter gets whether the substitutes are showing so it can toggle them. The hint is
     * delayed 800 ms and anchored on the first team A substitute.
     */
    @OnClick
    public void onSubstitutesClicked() {
        presenter.showPlayerPicker(llSubstitutesTeamA.isShown());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSubstitutionsHint(teamASubstitutes[0]);
            }
        }, 800L);
    }

    @OnClick
    public void onUndoActionClicked() {
        presenter.undo();
        checkReviewPrompt();
    }

    @OnClick
    public void onVideoClicked() {
        presenter.enterVideoMode();
    }

    /**
     * Shows the three line tools, hides the block-drawing button and enables pen input on the
     * board. drawingActive then blocks player and object drags. The line style hint follows 800 ms
     * later.
     */
    @Override
    public void enableDrawing() {
        if(infoBoardId > 0) {
            hideBoardInfo();
        }
        TransitionManager.beginDelayedTransition(rlBottomDrawingActionsLayout, BoardTransitions.create());
        ivSelectLineColor.setVisibility(View.VISIBLE);
        ivSelectLineType.setVisibility(View.VISIBLE);
        ivSelectLineThickness.setVisibility(View.VISIBLE);
        ivBlockDrawing.setVisibility(View.INVISIBLE);
        boardView.setIsDrawingEnabled(true);
        drawingActive = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showLineStyleHint(ivSelectLineType);
            }
        }, 800L);
    }

    @Override
    public void disableUndo() {
        ivUndoActionArrow.setEnabled(false);
        ImageViewCompat.setImageTintList(ivUndoActionArrow, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.disabled_tint)));
    }

    /**
     * Opens the note editor at the note's stored position.
     */
    @Override
    public void editNote(BoardObject obj, int index) {
        setHintsEnabled(false);
        showNoteDialog(obj, index, (int) obj.getX(), (int) obj.getY());
    }

    @Override
    public void hideLineColors() {
        TransitionManager.beginDelayedTransition(rlBottomDrawingActionsLayout, BoardTransitions.create());
        glLineColorsContainer.setVisibility(View.GONE);
    }

    /**
     * Runs once. lockedHidden makes repeat calls do nothing.
     */
    public void hideLockedObjects() {
        if(lockedHidden) {
            return;
        }

        if(lockedObjectsViews != null) {
            for(LinearLayout layout : lockedObjectsViews) {
                layout.setVisibility(View.GONE);
            }
        }
        lockedHidden = true;
    }

    @Override
    public void clearLines() {
        boardView.clearLines();
    }

    /**
     * The view's AniObjID is looked up in initialPlayers, and that player's AniObjID is the key
     * into framePlayers. Players missing from the frame keep their place. movePlayerView also
     * reports each new position to the presenter.
     */
    @Override
    public void applyFramePlayers(HashMap initialPlayers, HashMap framePlayers) {
        for(PlayerView playerView : teamAplayers) {
            VideoFramePlayer player = (VideoFramePlayer) framePlayers.get(
                    ((PlayerOnBoard) initialPlayers.get(playerView.getPlayer().getAniObjID())).getAniObjID());
            if(player != null) {
                movePlayerView((int) player.getX(), (int) player.getY(), playerView.getId());
            }
        }
        for(PlayerView playerView : teamBplayers) {
            VideoFramePlayer player = (VideoFramePlayer) framePlayers.get(
                    ((PlayerOnBoard) initialPlayers.get(playerView.getPlayer().getAniObjID())).getAniObjID());
            if(player != null) {
                movePlayerView((int) player.getX(), (int) player.getY(), playerView.getId());
            }
        }
    }

    /**
     * Asks for confirmation unless "don_not_show_reset_alert" is set. The dialog's checkbox sets
     * that flag as soon as it is toggled, even if the user then answers no.
     */
    @OnClick
    public void resetEverything() {
        if(appPrefs.getIntValue("don_not_show_reset_alert") == 0) {
            View checkboxLayout = getLayoutInflater().inflate(R.layout.dialog_reset, null, false);
            CheckBox checkbox = checkboxLayout.findViewById(R.id.cbDontShowAgain);
            checkbox.setOnCheckedChangeListener((compoundButton, checked) -> onDontShowChanged(compoundButton, checked));

            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.reset_board))
                    .setView(checkboxLayout)
                    .setCancelable(false)
                    .setPositiveButton(getString(android.R.string.yes), (dialog, which) -> onResetConfirmed(dialog, which))
                    .setNegativeButton(getString(android.R.string.no), (dialog, which) -> dialog.cancel())
                    .create().show();
        }
        else {
            clearEditState();
        }
    }

    @Override
    public void undoLine() {
        boardView.undoLastLine();
    }

    /**
     * Closes all three tool panels, brings back the info button for a loaded board, and restores
     * the block-drawing button with pen input off.
     */
    @Override
    public void disableDrawing() {
        hideLineTypes();
        hideLineColors();
        hideLineThicknesses();
        if(infoBoardId > 0) {
            showBoardInfo(infoBoardId);
        }
        TransitionManager.beginDelayedTransition(rlBottomDrawingActionsLayout, BoardTransitions.create());
        ivSelectLineColor.setVisibility(View.GONE);
        ivSelectLineType.setVisibility(View.GONE);
        ivSelectLineThickness.setVisibility(View.GONE);
        ivBlockDrawing.setVisibility(View.VISIBLE);
        boardView.setIsDrawingEnabled(false);
        drawingActive = false;
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the hint switch by the top back stack entry. An unnamed entry or an empty stack turns
     * hints on, and the four named settings screens turn them off.
     */
    @Override
    public void onRefresh() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if(count > 0) {
            String topScreen = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
            if(topScreen == null) {
                setHintsEnabled(true);
            } else if(topScreen.compareTo("teamListFragment") == 0 || topScreen.compareTo("positionsListFragment") == 0
                        || topScreen.compareTo("moreAppsFragment") == 0 || topScreen.compareTo("teamPlayersListFragment") == 0) {
                // hints stay off while a settings screen is on top
                setHintsEnabled(false);
            }
            else {
                setHintsEnabled(true);
            }
        }
        else {
            setHintsEnabled(true);
        }
    }

    @Override
    public void hideExtraObjects() {
        rlExtraObjectsMenu.setVisibility(View.GONE);
    }

    @Override
    public void bindFieldPlayerData(int index, Player player, int primary, int secondary) {
        PlayerView playerView = getFieldPlayer(index);
        if(playerView != null) {
            bindPlayer(playerView, player, primary, secondary);
        }
    }

    /**
     * Mode 1 gives black text and any other mode gives white, applied to every TextView in the
     * objects container.
     */
    @Override
    public void setNotesColor(int colorMode) {
        int textColor = colorMode == 1 ? Color.BLACK : Color.WHITE;
        for (int i = 0; i < objectsContainer.getChildCount(); i++) {
            View v = objectsContainer.getChildAt(i);
            if(v instanceof TextView) {
                TextView textView = (TextView) v;
                textView.setTextColor(textColor);
            }
        }
    }

    /**
     * Moves the seek bar without calling presenter.selectFrame.
     */
    @Override
    public void setFrameProgress(int frame) {
        iv_video_frame_seek_bar.setOnSeekBarChangeListener(null);
        iv_video_frame_seek_bar.setProgress(frame);
        iv_video_frame_seek_bar.setOnSeekBarChangeListener(seekBarListener);
    }

    @Override
    public PlayerPlacement placeTeamAPlayerAtStub(PlayerOnBoard playerOnBoard, int index, int primary, int secondary, boolean visible) {
        return placeTeamAPlayer(playerOnBoard, index, visible, firstTeamStubPosition.getX(), firstTeamStubPosition.getY(), primary, secondary);
    }

    /**
     * Premium users get the locked slots hidden before the menu is shown.
     */
    @Override
    public void showExtraObjects() {
        if(appPrefs.isUserPremium()) {
            hideLockedObjects();
        }
        rlExtraObjectsMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPremium() {
        dialogs.showPurchase();
    }

    /**
     * Enabling undo also offers the undo hint, which appears only after the edit-player hint.
     */
    @Override
    public void enableUndo() {
        ivUndoActionArrow.setEnabled(true);
        ImageViewCompat.setImageTintList(ivUndoActionArrow, null);
        showUndoHint(ivUndoActionArrow);
    }

    /**
     * Reverses the toolbar swap done in enterVideoMode.
     */
    @Override
    public void exitVideoMode() {
        toolbar.setVisibility(View.VISIBLE);
        toolbarVideo.setVisibility(View.INVISIBLE);
        objectsActionBtn.setVisibility(View.INVISIBLE);
        ivRedoActionArrow.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPlayerSize(int index, int size) {
        PlayerView playerView = getFieldPlayer(index);
        if(playerView != null) {
            playerView.setPlayerSize(size);
        }
    }

    /**
     * Finds the player by id in objectsContainer, moves it and reports the new position to the
     * presenter.
     */
    @Override
    public void movePlayerView(int newX, int newY, int playerId) {
        PlayerView playerView = objectsContainer.findViewById(playerId);
        if(playerView != null) {
            float x = newX;
            float y = newY;
            setViewPosition(x, y, playerView);
            presenter.updatePlayerPosition(x, y, playerView.getPlayer());
        }
    }

    @Override
    public void showLineThicknesses() {
        TransitionManager.beginDelayedTransition(rlBottomDrawingActionsLayout, BoardTransitions.create());
        glLineThicknessesContainer.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onStartStopRecordingVideoClicked() {
    }

    /**
     * Touch handler for field and substitute players. It starts a drag labelled with clipName and
     * carrying the view's PlayerOnBoard as local state, which the drag listeners read.
     */
    private class PlayerTouchHandler extends GestureTouchListener {

        private PlayerView playerView;
        private String clipName;

        public PlayerTouchHandler(PlayerView playerView, String clipName, GestureTouchListener.Callback listener, GestureDetectorCompat detector) {
            super(null, listener, detector);
            this.playerView = playerView;
            this.clipName = clipName;
        }

        @Override
        protected void onStartDrag() {
            super.onStartDrag();

            // No drag starts while drawing, during a substitute swap or during another drag. Only
            // the two player labels are accepted.
            if(!drawingActive && !substituteAnimating && !dragInProgress &&
                    (clipName.equals("CLIP_DATA_PLAYER") ||
                            clipName.equals("CLIP_DATA_PLAYER_SUBSTITUTE"))) {
                ClipData data = new ClipData(clipName,  new String[0],
                        new ClipData.Item(""));

                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(playerView) {

                    @Override
                    public void onProvideShadowMetrics (Point size, Point touch) {
                        size.set(playerView.getWidth(), playerView.getHeight());
                        // Anchors the shadow at the ACTION_DOWN point recorded in onTouch, so the
                        // player stays under the finger where it was grabbed.
                        touch.set((int)dragX, (int)dragY);
                    }
                };

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    playerView.startDragAndDrop(data, shadowBuilder, playerView.getPlayer(), 0);
                } else {
                    playerView.startDrag(data, shadowBuilder, playerView.getPlayer(), 0);
                }
                draggedView = playerView;
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            // The base listener sees every event before the guards below reject any of them.
            super.onTouch(v, e);
            if(drawingActive || substituteAnimating || dragInProgress) {
                return false;
            }

            if(e.getAction() == MotionEvent.ACTION_DOWN) {
                dragX = e.getX();
                dragY = e.getY();
            }

            return true;
        }
    }

    /**
     * Drop listener on each substitute view. The return value at DRAG_STARTED decides whether this
     * view takes part in the drag, and substitutes accept only field-player drags. A field player
     * dropped on a substitute swaps the two through presenter.substituteOut. The substitute being
     * dragged hides itself when its own drag starts.
     */
    private class SubstituteDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent e) {
            if (e.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                CharSequence description = e.getClipDescription().getLabel();
                if (description.equals("CLIP_DATA_PLAYER_SUBSTITUTE") && v.getId() == draggedView.getId()) {
                    draggedView.setVisibility(View.INVISIBLE);
                }
                return description.equals("CLIP_DATA_PLAYER");
            } else if (e.getAction() == DragEvent.ACTION_DROP) {
                PlayerView playerView = (PlayerView) v;
                PlayerOnBoard toPlayer = playerView.getPlayer();
                ClipData clip = e.getClipData();
                if (clip != null && clip.getDescription().getLabel().toString().equals("CLIP_DATA_PLAYER")) {
                    PlayerOnBoard fromPlayer = (PlayerOnBoard) e.getLocalState();
                    return presenter.substituteOut(fromPlayer, toPlayer, playerView.getIndex(), ((PlayerView) draggedView).getIndex());
                }
            } else if (e.getAction() == DragEvent.ACTION_DRAG_ENDED && !e.getResult()) {
                if (v.getId() == draggedView.getId()) {
                    draggedView.setVisibility(View.VISIBLE);
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Mirror of SubstituteDragListener for field players. Field players accept only substitute
     * drags and call presenter.substituteIn. A field-player drag is never accepted by another field
     * player, so moving a player on the board drops onto mainContainer.
     */
    private class PlayerDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent e) {
            if (e.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                CharSequence description = e.getClipDescription().getLabel();
                if (description.equals("CLIP_DATA_PLAYER") && v.getId() == draggedView.getId()) {
                    draggedView.setVisibility(View.INVISIBLE);
                }
                return description.equals("CLIP_DATA_PLAYER_SUBSTITUTE");
            } else if (e.getAction() == DragEvent.ACTION_DROP) {
                PlayerView playerView = (PlayerView) v;
                PlayerOnBoard toPlayer = playerView.getPlayer();
                ClipData clip = e.getClipData();
                if (clip != null && clip.getDescription().getLabel().toString().equals("CLIP_DATA_PLAYER_SUBSTITUTE")) {
                    PlayerOnBoard fromPlayer = (PlayerOnBoard) e.getLocalState();
                    return presenter.substituteIn(fromPlayer, toPlayer, playerView.getIndex(), ((PlayerView) draggedView).getIndex());
                }
            } else if (e.getAction() == DragEvent.ACTION_DRAG_ENDED && !e.getResult()) {
                if (v.getId() == draggedView.getId()) {
                    draggedView.setVisibility(View.VISIBLE);
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Touch handler for image objects and notes. The drag carries the object type as local state
     * and uses a shadow drawn with the view's scale and rotation.
     */
    private class ObjectTouchHandler extends GestureTouchListener {
        private String clipName;

        View view;

        public ObjectTouchHandler(View view, String clipName, GestureTouchListener.Callback listener, GestureDetectorCompat detector) {
            super(null, listener, detector);
            this.clipName = clipName;
            this.view = view;
        }

        @Override
        protected void onStartDrag() {
            super.onStartDrag();

            if(!drawingActive && !substituteAnimating && !dragInProgress && clipName.equals("CLIP_DATA_EXTRA_OBJECT_MOVE")) {
                Integer objectType = BoardResources.objectType(view.getId());
                ClipData data = new ClipData("CLIP_DATA_EXTRA_OBJECT_MOVE",  new String[0],
                        new ClipData.Item(""));

                double angleInRadians = Math.toRadians(view.getRotation());

                // Works with the on-screen size after scaling, then finds the box that holds it
                // once rotated. For example, 100×40 at 30° gives about 106×84, and at 90° gives
                // 40×100.
                int width = (int) (view.getWidth() * view.getScaleX());
                int height = (int) (view.getHeight() * view.getScaleY());

                double sin = Math.abs(Math.sin(angleInRadians));
                double cos = Math.abs(Math.cos(angleInRadians));

                // bounding box of the scaled and rotated view
                int shadowWidth = (int) (width * cos + height * sin);
                int shadowHeight = (int) (width * sin + height * cos);
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view) {
                    @Override
                    public void onDrawShadow(Canvas canvas) {
                        // Scales and rotates about the shadow's centre, then shifts the unscaled
                        // view so it is centred in the larger box before the default drawing runs.
                        canvas.scale(view.getScaleX(), view.getScaleY(), (shadowWidth)/2, (shadowHeight)/2);
                        canvas.rotate(view.getRotation(), (shadowWidth)/2, (shadowHeight)/2);
                        canvas.translate((shadowWidth - view.getWidth())/2, (shadowHeight - view.getHeight())/2);
                        super.onDrawShadow(canvas);
                    }

                    @Override
                    public void onProvideShadowMetrics (Point size, Point touch) {
                        size.set(shadowWidth, shadowHeight);
                        touch.set((int)dragX, (int)dragY);
                    }

                };

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    view.startDragAndDrop(data, shadowBuilder, objectType, 0);
                } else {
                    view.startDrag(data, shadowBuilder, objectType, 0);
                }
                draggedView = view;
            }
        }

        @Override
        public boolean onTouch(final View v, MotionEvent e) {
            super.onTouch(v, e);
            if(drawingActive || substituteAnimating || dragInProgress) {
                return false;
            }

            // Objects hidden in the current frame (alpha 0) cannot be grabbed.
            if (v.getAlpha() == 0.0f) {
                return false;
            }
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                // The touch point is truncated to whole pixels before use as the drag offset.
                dragX = (int)e.getX();
                dragY = (int)e.getY();
            }
            return true;
        }
    }

    /**
     * Only hides the object being dragged when its own move starts. It returns false for every
     * event, so object views never accept drops.
     */
    private class ObjectDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent e) {
            if (e.getAction() == DragEvent.ACTION_DRAG_STARTED
                    && e.getClipDescription().getLabel().equals("CLIP_DATA_EXTRA_OBJECT_MOVE")
                    && v.getId() == draggedView.getId()) {
                draggedView.setVisibility(View.INVISIBLE);
            }
            return false;
        }
    }
}
