package com.ralsarex.coachboardbasket.data.video;

import app.contracts.BoardPresenter;

import com.ralsarex.coachboardbasket.data.models.Line;

import java.util.List;

/**
 * Shows the lines of the frame that playback moves to, in place of the previous frame's lines.
 */
public class FrameAdvanceTask implements Runnable {
    private final BoardPresenter presenter;
    private final List<Line> lines;

    public FrameAdvanceTask(BoardPresenter presenter, List<Line> lines) {
        this.presenter = presenter;
        this.lines = lines;
    }

    @Override
    public void run() {
        presenter.loadLines(lines);
    }
}
