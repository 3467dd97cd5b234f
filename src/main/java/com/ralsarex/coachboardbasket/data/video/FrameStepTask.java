package com.ralsarex.coachboardbasket.data.video;

import app.contracts.BoardPresenter;
import app.contracts.BoardScreenView;

/**
 * Runs when playback starts the move from frame stepIndex to the next one: playback is marked
 * running (so it can be paused), and the counter and seek bar show the frame being moved to. The
 * seek bar's frame is where a pause resumes from.
 */
public class FrameStepTask implements Runnable {
    private final BoardPresenter presenter;
    private final BoardScreenView view;
    private final int frameCount;
    private final int stepIndex;

    public FrameStepTask(BoardPresenter presenter, BoardScreenView view, int frameCount, int stepIndex) {
        this.presenter = presenter;
        this.view = view;
        this.frameCount = frameCount;
        this.stepIndex = stepIndex;
    }

    @Override
    public void run() {
        presenter.onPlaybackStarted();
        view.showFrameCounter(frameCount, stepIndex + 1);
        view.setFrameProgress(stepIndex + 1);
    }
}
