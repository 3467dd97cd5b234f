/*
 * Fragment that shows the board's look options and keeps them in step with values stored in Hawk.
 * After the views are bound in onCreateView, onActivityCreated copies the stored board color,
 * board mode, player style, player size and ball flag into the views, and only then attaches the
 * seek bar and switch listeners. Each click handler writes the new value to Hawk and posts an
 * event. The mode and player style handlers then rerun a restore method, so the highlight always
 * follows what was stored. The user's premium status controls which board colors can be picked.
 */
package com.ralsarex.coachboardbasket.ui.settings;

import screens.SettingsPage;

import events.BallVisibilityEvent;
import events.BoardColorEvent;
import events.BoardModeEvent;
import events.PlayerSizeEvent;
import events.PlayerStyleEvent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboardbasket.R;
import com.ralsarex.coachboardbasket.data.models.ColorLockRules;
import com.ralsarex.coachboardbasket.data.models.PlayerSizes;
import com.ralsarex.coachboardbasket.ui.widget.FieldColorView;
import com.ralsarex.coachboardbasket.ui.widget.FieldPreviewView;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import billing.PurchasePrompter;
import org.greenrobot.eventbus.EventBus;
import app.board.AppPrefs;
import app.board.BoardSettings;

/**
 * This is the settings page for board color, board mode, player style, player size and ball
 * visibility. Each change is written to Hawk under a PARAMETER_ key and posted on the EventBus.
 */
public class BoardSettingsFragment extends Fragment implements SettingsPage{

    /**
     * Binds the same five preview views as the single fields below, so the selection helpers can
     * loop over them while the switch statements pick one by name.
     */
    @BindViews({R.id.ivFieldPreviewEmpty, R.id.ivFieldPreviewFull, R.id.ivFieldPreviewHalf, R.id.ivFieldPreviewHalf2, R.id.ivFieldPreviewOuterLinesOnly})
    List<FieldPreviewView> fieldPreviewViews;

    /**
     * Holds the player style images that get highlighted. Clicks arrive on the rlPLayerMode
     * layouts, not on these images.
     */
    @BindViews({R.id.ivPlayer0Image, R.id.ivPlayer1Image, R.id.ivPlayer2Image, R.id.ivPlayer3Image, R.id.ivPlayer4Image})
    List<ImageView> playerStyleImageViews;
    /**
     * Holds all eight color swatches, so that setBoardColorsSelected can clear every one before a
     * single swatch is selected again.
     */
    @BindViews({R.id.ivBoardColorOriginalOption  , R.id.ivBoardColorOriginalOption2  , R.id.ivBoardColorOriginalOption3,
R.id.ivBoardColorOriginalOption4,
                R.id.ivBoardColorOriginalOption5,
                R.id.ivBoardColorGrayOption,
                R.id.ivBoardColorGrayOption2,
                R.id.ivBoardColorWhiteOption})
    List<FieldColorView> boardColorsImageViews;

    @BindView(R.id.ivFieldPreviewEmpty)
    FieldPreviewView ivFieldPreviewEmpty;
    @BindView(R.id.ivFieldPreviewFull)
    FieldPreviewView ivFieldPreviewFull;
    @BindView(R.id.ivFieldPreviewHalf)
    FieldPreviewView ivFieldPreviewHalf;
    @BindView(R.id.ivFieldPreviewHalf2)
    FieldPreviewView ivFieldPreviewHalf2;
    @BindView(R.id.ivFieldPreviewOuterLinesOnly)
    FieldPreviewView ivFieldPreviewOuterLinesOnly;

    @BindView(R.id.ivPlayer0Image)
    ImageView ivPlayer0Image;
    @BindView(R.id.ivPlayer1Image)
    ImageView ivPlayer1Image;
    @BindView(R.id.ivPlayer2Image)
    ImageView ivPlayer2Image;
    @BindView(R.id.ivPlayer3Image)
    ImageView ivPlayer3Image;
    @BindView(R.id.ivPlayer4Image)
    ImageView ivPlayer4Image;
    @BindView(R.id.sbpPlayerSize)
    SeekBar sbpPlayerSize;
    @BindView(R.id.rlPLayerMode0)
    RelativeLayout rlPLayerMode0;

    @BindView(R.id.rlPLayerMode1)
    RelativeLayout rlPLayerMode1;
    @BindView(R.id.rlPLayerMode2)
    RelativeLayout rlPLayerMode2;
    @BindView(R.id.rlPLayerMode3)
    RelativeLayout rlPLayerMode3;
    @BindView(R.id.rlPLayerMode4)
    RelativeLayout rlPLayerMode4;
    @BindView(R.id.ivBoardColorGrayOption)
    FieldColorView ivBoardColorGrayOption;
    @BindView(R.id.ivBoardColorGrayOption2)
    FieldColorView ivBoardColorGrayOption2;
    @BindView(R.id.ivBoardColorOriginalOption)
    FieldColorView ivBoardColorOriginalOption;
    @BindView(R.id.ivBoardColorOriginalOption2)
    FieldColorView ivBoardColorOriginalOption2;
    @BindView(R.id.ivBoardColorOriginalOption3)
    FieldColorView ivBoardColorOriginalOption3;
    @BindView(R.id.ivBoardColorOriginalOption4)
    FieldColorView ivBoardColorOriginalOption4;
    @BindView(R.id.ivBoardColorOriginalOption5)
    FieldColorView ivBoardColorOriginalOption5;
    @BindView(R.id.ivBoardColorWhiteOption)
    FieldColorView ivBoardColorWhiteOption;
    @BindView(R.id.ballSwitch)
    Switch ballSwitch;

    /**
     * Nothing in the shown code reads this field.
     */
    BoardSettings settingsStore;
    /**
     * Supplies isUserPremium(), which is read when the colors are restored and on every color
     * click.
     */
    AppPrefs purchaseManager;
    /**
     * Shows the purchase offer when a locked color is tapped by a user without premium.
     */
    PurchasePrompter purchasePrompter;

    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The arguments bundle is empty; every setting is read from Hawk, not from the arguments.
     */
    public static BoardSettingsFragment newInstance() {
        Bundle args = new Bundle();

        BoardSettingsFragment fragment = new BoardSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated with a null parent, so the fragment does not attach it itself.
        // The bind call must run before any bound field is used.
        View v = getActivity().getLayoutInflater().inflate(R.layout.settings_layout, null);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both restores run before sbpPlayerSize gets its listener. The setProgress calls inside
        // them therefore neither write back to Hawk nor post a PlayerSizeEvent during this first
        // fill.
        restoreBoardSettings();
        restorePlayerSettings();
        initBallSwitch();
        sbpPlayerSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made in code also reach this callback, because fromUser is ignored. A
                // later setProgress with a different value, for example from a restore after a
                // style click, will store and post the size too.
                int size = PlayerSizes.toSize(progress);
                Hawk.put("PARAMETER_PLAYER_SIZE", size);
                EventBus.getDefault().post(new PlayerSizeEvent(size));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initBallSwitch() {
        // The key stores whether the ball is hidden, while the switch shows whether it is visible,
        // so the value is inverted both when reading here and when writing below. The default
        // false leaves the switch checked.
        boolean ballHidden = Hawk.get("PARAMETER_BALL_HIDDEN", false);
        ballSwitch.setChecked(!ballHidden);
        // The listener is attached after setChecked, so loading the stored state does not write it
        // back or post an event. Every later toggle does both.
        ballSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Hawk.put("PARAMETER_BALL_HIDDEN",!isChecked);
            EventBus.getDefault().post(new BallVisibilityEvent(isChecked));
        });
    }

    /**
     * Resets all five style images to the same drawable and dims them to 0.4 alpha. It then
     * restores the stored style index (default 0) at full alpha and moves the seek bar to the
     * stored size. An index outside 0–4 leaves every image dimmed.
     */
    private void restorePlayerSettings() {
        int playerStyle =Hawk.get("PARAMETER_PLAYER_STYLE", 0);
        int playerSize = Hawk.get("PARAMETER_PLAYER_SIZE", 0);
        ivPlayer0Image.setImageResource(R.drawable.bcircleshape);
        ivPlayer1Image.setImageResource(R.drawable.bcircleshape);
        ivPlayer2Image.setImageResource(R.drawable.bcircleshape);
        ivPlayer3Image.setImageResource(R.drawable.bcircleshape);
        ivPlayer4Image.setImageResource(R.drawable.bcircleshape);
        setPlayerStylesSelectedWithAlpha(playerStyleImageViews, false);
        switch (playerStyle) {
            case 0:
                ivPlayer0Image.setSelected(true);
                ivPlayer0Image.setAlpha(1f);
                break;
            case 1:
                ivPlayer1Image.setSelected(true);
                ivPlayer1Image.setAlpha(1f);
                break;

            case 2:
                ivPlayer2Image.setSelected(true);
                ivPlayer2Image.setAlpha(1f);
                break;

            case 3:
                ivPlayer3Image.setSelected(true);
                ivPlayer3Image.setAlpha(1f);
                break;

            case 4:
                ivPlayer4Image.setSelected(true);
                ivPlayer4Image.setAlpha(1f);
                break;

        }
        // PlayerSizes.toProgress turns the stored size back into a seek bar position. The listener
        // above goes the other way with toSize.
        sbpPlayerSize.setProgress(PlayerSizes.toProgress(playerSize));


    }

    /**
     * Sets selection and alpha together: 1 for selected, 0.4 for not selected. Passing false dims
     * every image in the list.
     */
    private void setPlayerStylesSelectedWithAlpha(List<ImageView> playerStyleImageViews, boolean selected) {
        for (ImageView imageView : playerStyleImageViews) {
            imageView.setSelected(selected);
            if(selected){
                imageView.setAlpha(1f);
            }else{
                imageView.setAlpha(0.4f);

            }

        }
    }

    /**
     * Redraws the whole settings screen from Hawk. It uses defaults of color 3, mode 1, style 0
     * and size 0 when nothing is stored.
     */
    private void restoreBoardSettings() {
        int boardColor =Hawk.get("PARAMETER_BOARD_COLOR", 3);
        int boardMode =Hawk.get("PARAMETER_BOARD_MODE", 1);
        int playerStyle =Hawk.get("PARAMETER_PLAYER_STYLE", 0);
        int playerSize =Hawk.get("PARAMETER_PLAYER_SIZE", 0);

        // All swatches are cleared first, so that the if-chain below can mark at most one.
        setBoardColorsSelected(boardColorsImageViews, false);
        boolean isPremium = purchaseManager.isUserPremium();

        // Each swatch is given its numeric color id and the premium flag. The ids 1–8 used here
        // are the same values that the chain below compares with the stored color.
        ivBoardColorOriginalOption.bindColor(3, isPremium);
        ivBoardColorOriginalOption2.bindColor(4, isPremium);
        ivBoardColorOriginalOption3.bindColor(5, isPremium);
        ivBoardColorOriginalOption4.bindColor(6, isPremium);
        ivBoardColorOriginalOption5.bindColor(7, isPremium);
        ivBoardColorGrayOption.bindColor(2, isPremium);
        ivBoardColorGrayOption2.bindColor(8, isPremium);
        ivBoardColorWhiteOption.bindColor(1, isPremium);
        // Selects the swatch whose id equals the stored color. For example, a stored 8 selects
        // ivBoardColorGrayOption2. A value outside 1–8 leaves no swatch selected.
        if(boardColor==3)  ivBoardColorOriginalOption.setSelected(true);
        else if(boardColor==4)  ivBoardColorOriginalOption2.setSelected(true);
        else if(boardColor==5)  ivBoardColorOriginalOption3.setSelected(true);
        else if(boardColor==6)  ivBoardColorOriginalOption4.setSelected(true);
        else if(boardColor==7)  ivBoardColorOriginalOption5.setSelected(true);
        else if(boardColor==2)  ivBoardColorGrayOption.setSelected(true);
        else if(boardColor==8)  ivBoardColorGrayOption2.setSelected(true);
        else if(boardColor==1)  ivBoardColorWhiteOption.setSelected(true);
        // Dims all previews to 0.4 before the switch raises one back to full alpha.
        setFieldPreviewsSelected(fieldPreviewViews, false);

        // The mode numbers are 1 full, 2 half, 3 outer lines only, 4 empty and 5 half2.
        // onBoardModeSelected and applyPreviewColor use the same numbers. For example, a stored 2
        // lights ivFieldPreviewHalf and leaves the other four at 0.4. An unknown mode lights none
        // of them.
        switch (boardMode) {
            case 1:
                ivFieldPreviewFull.setSelected(true);
                ivFieldPreviewFull.setAlpha(1f);


                break;
            case 2:
                ivFieldPreviewHalf.setSelected(true);
                ivFieldPreviewHalf.setAlpha(1f);

                break;
            case 3:
                ivFieldPreviewOuterLinesOnly.setSelected(true);
                ivFieldPreviewOuterLinesOnly.setAlpha(1f);

                break;
            case 4:
                ivFieldPreviewEmpty.setSelected(true);
                ivFieldPreviewEmpty.setAlpha(1f);

                break;
            case 5:
                ivFieldPreviewHalf2.setSelected(true);
                ivFieldPreviewHalf2.setAlpha(1f);

                break;

        }
        // Redraws all five previews in the stored color. Without this, the thumbnails would keep
        // the colors they were drawn with earlier.
        applyPreviewColor(boardColor);
        // Repeats the player style and size restore. A board mode click therefore also redraws the
        // player highlights and sets the seek bar position again.
        ivPlayer0Image.setImageResource(R.drawable.bcircleshape);
        ivPlayer1Image.setImageResource(R.drawable.bcircleshape);
        ivPlayer2Image.setImageResource(R.drawable.bcircleshape);
        ivPlayer3Image.setImageResource(R.drawable.bcircleshape);
        ivPlayer4Image.setImageResource(R.drawable.bcircleshape);
        setPlayerStylesSelectedWithAlpha(playerStyleImageViews, false);
        switch (playerStyle) {
            case 0:
                ivPlayer0Image.setSelected(true);
                ivPlayer0Image.setAlpha(1f);
                break;
            case 1:
                ivPlayer1Image.setSelected(true);
                ivPlayer1Image.setAlpha(1f);
                break;

            case 2:
                ivPlayer2Image.setSelected(true);
                ivPlayer2Image.setAlpha(1f);
                break;

            case 3:
                ivPlayer3Image.setSelected(true);
                ivPlayer3Image.setAlpha(1f);
                break;

            case 4:
                ivPlayer4Image.setSelected(true);
                ivPlayer4Image.setAlpha(1f);
                break;

        }
        sbpPlayerSize.setProgress(PlayerSizes.toProgress(playerSize));


    }

    /**
     * Works like setPlayerStylesSelectedWithAlpha, but for the board mode previews: 1 alpha when
     * selected, 0.4 when not.
     */
    private void setFieldPreviewsSelected(List<FieldPreviewView> fieldPreviewViews, boolean selected) {
        for (FieldPreviewView fieldPreview : fieldPreviewViews) {
            fieldPreview.setSelected(selected);
            if(selected){
                fieldPreview.setAlpha(1f);
            }else{
                fieldPreview.setAlpha(0.4f);

            }

        }
    }

    // Redraws every board mode preview (modes 1-5) in the given color.
    private void applyPreviewColor(int color) {
        // The second argument is the mode number that each preview stands for, which keeps each
        // thumbnail tied to its own mode.
        ivFieldPreviewFull.setPreview(color, 1);
        ivFieldPreviewHalf.setPreview(color, 2);
        ivFieldPreviewHalf2.setPreview(color, 5);
        ivFieldPreviewOuterLinesOnly.setPreview(color, 3);
        ivFieldPreviewEmpty.setPreview(color,4);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores and posts the mode for the clicked preview. It then rebuilds the screen from Hawk
     * instead of highlighting the clicked view directly. If the id is not matched, nothing is
     * stored, and the rebuild highlights the mode that was stored before.
     */
    @OnClick(value = {R.id.ivFieldPreviewEmpty, R.id.ivFieldPreviewFull, R.id.ivFieldPreviewHalf, R.id.ivFieldPreviewHalf2, R.id.ivFieldPreviewOuterLinesOnly})
    public void onBoardModeSelected(View imageView) {
        // This clearing is overwritten by restoreBoardSettings below, which clears and reselects
        // again.
        setFieldPreviewsSelected(fieldPreviewViews, false);

        switch (imageView.getId()) {
            case R.id.ivFieldPreviewFull:
                Hawk.put("PARAMETER_BOARD_MODE",1);
                EventBus.getDefault().post(new BoardModeEvent(1));
                break;
            case R.id.ivFieldPreviewHalf:
                Hawk.put("PARAMETER_BOARD_MODE",2);
                EventBus.getDefault().post(new BoardModeEvent(2));
                break;
            case R.id.ivFieldPreviewOuterLinesOnly:
                Hawk.put("PARAMETER_BOARD_MODE",3);
                EventBus.getDefault().post(new BoardModeEvent(3));
                break;
            case R.id.ivFieldPreviewEmpty:
                Hawk.put("PARAMETER_BOARD_MODE",4);
                EventBus.getDefault().post(new BoardModeEvent(4));
                break;
            case R.id.ivFieldPreviewHalf2:
                Hawk.put("PARAMETER_BOARD_MODE",5);
                EventBus.getDefault().post(new BoardModeEvent(5));
                break;
        }
        restoreBoardSettings();
    }

    /**
     * Maps the five container layouts to style indexes 0–4. It stores and posts the index, and
     * restorePlayerSettings then redraws the highlight from Hawk.
     */
    @OnClick(value = { R.id.rlPLayerMode0, R.id.rlPLayerMode1, R.id.rlPLayerMode2, R.id.rlPLayerMode3, R.id.rlPLayerMode4})
    public void onPlayerStyleClicked(View imageView) {
        // Clears only the selected state. The alpha is reset later by restorePlayerSettings, which
        // dims all images and raises the stored one.
        setPlayerStylesSelected(playerStyleImageViews, false);
        switch (imageView.getId()) {

            case R.id.rlPLayerMode0:
                Hawk.put("PARAMETER_PLAYER_STYLE",0);
                EventBus.getDefault().post(new PlayerStyleEvent(0));
                break;
            case R.id.rlPLayerMode1:
                Hawk.put("PARAMETER_PLAYER_STYLE",1);
                EventBus.getDefault().post(new PlayerStyleEvent(1));
                break;
            case R.id.rlPLayerMode2:
                Hawk.put("PARAMETER_PLAYER_STYLE",2);
                EventBus.getDefault().post(new PlayerStyleEvent(2));
                break;
            case R.id.rlPLayerMode3:
                Hawk.put("PARAMETER_PLAYER_STYLE",3);
                EventBus.getDefault().post(new PlayerStyleEvent(3));
                break;
            case R.id.rlPLayerMode4:
                Hawk.put("PARAMETER_PLAYER_STYLE",4);
                EventBus.getDefault().post(new PlayerStyleEvent(4));
                break;
        }
        restorePlayerSettings();

    }


    @OnClick(value = { R.id.ivBoardColorOriginalOption,  R.id.ivBoardColorOriginalOption2,
            R.id.ivBoardColorOriginalOption3,
            R.id.ivBoardColorOriginalOption4,
            R.id.ivBoardColorOriginalOption5,
            R.id.ivBoardColorGrayOption,
            R.id.ivBoardColorGrayOption2,
            R.id.ivBoardColorWhiteOption}
    )
    public void onBoardColorClicked(View imageView) {
        // Each swatch must carry a tag whose text is an integer. A missing tag throws
        // NullPointerException, and text that is not a number throws NumberFormatException. The
        // parsed value is used as the color id for the lock check, Hawk, the previews and the
        // event.
        int colorId = Integer.parseInt(imageView.getTag().toString());
        boolean isPremium = purchaseManager.isUserPremium();

        // Locked colors offer a purchase to users without premium.
        if(!isPremium && ColorLockRules.isLocked(colorId)){
            purchasePrompter.showPurchase();
            return;
        }


        // Clears the selection on every swatch, then marks only the clicked one at the end. Swatch
        // alpha is never changed here.
        setBoardColorsSelected(boardColorsImageViews, false);

        // Stores the color first, then recolors the mode previews, then posts the event. The mode
        // preview highlight is left as it is, because restoreBoardSettings is not called here.
        Hawk.put("PARAMETER_BOARD_COLOR",colorId);
        applyPreviewColor(colorId);
        EventBus.getDefault().post(new BoardColorEvent(colorId));
        // Selects the clicked swatch by its view id and not by colorId, so this works even when
        // the tag and the id bound with bindColor do not match.
        switch (imageView.getId()) {

            case R.id.ivBoardColorOriginalOption:
                ivBoardColorOriginalOption.setSelected(true);
                break;

            case R.id.ivBoardColorOriginalOption2:
                ivBoardColorOriginalOption2.setSelected(true);
                break;
            case R.id.ivBoardColorOriginalOption3:
                ivBoardColorOriginalOption3.setSelected(true);
                break;
            case R.id.ivBoardColorOriginalOption4:
                ivBoardColorOriginalOption4.setSelected(true);
                break;
            case R.id.ivBoardColorOriginalOption5:
                ivBoardColorOriginalOption5.setSelected(true);
                break;
            case R.id.ivBoardColorGrayOption:
                ivBoardColorGrayOption.setSelected(true);
                break;
            case R.id.ivBoardColorGrayOption2:
                ivBoardColorGrayOption2.setSelected(true);
                break;
            case R.id.ivBoardColorWhiteOption:
                ivBoardColorWhiteOption.setSelected(true);
                break;
        }

    }



    /**
     * Only toggles the selected state. Swatches have no alpha dimming, unlike the previews and
     * player images.
     */
    private void setBoardColorsSelected(List<FieldColorView> boardColorsImageViews, boolean selected) {
        for (FieldColorView boardColor : boardColorsImageViews) {
            boardColor.setSelected(selected);

        }
    }

    /**
     * Only toggles the selected state. The alpha is left for restorePlayerSettings to set.
     */
    private void setPlayerStylesSelected(List<ImageView> playerStylesImageViews, boolean selected) {
        for (ImageView playerStyle : playerStylesImageViews) {
            playerStyle.setSelected(selected);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView once the view is destroyed. The
        // bound fields must not be used after this.
        unbinder.unbind();
    }

}
