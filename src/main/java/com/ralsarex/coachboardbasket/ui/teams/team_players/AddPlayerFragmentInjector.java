/*
 * Static setters that put the player loader, the position loader and the update task into an
 * AddPlayerFragment's package-visible fields. Each setter writes one field without a check, so
 * they can run in any order.
 */
package com.ralsarex.coachboardbasket.ui.teams.team_players;

import app.board.tasks.GetPlayer;
import app.board.tasks.GetPositions;
import app.board.tasks.PlayerUpdateTask;

public abstract class AddPlayerFragmentInjector {
  public static void injectGetPlayer(AddPlayerFragment instance, GetPlayer getPlayer) {
    instance.getPlayer = getPlayer;
  }

  public static void injectGetPositions(AddPlayerFragment instance, GetPositions getPositions) {
    instance.getPositions = getPositions;
  }

  public static void injectPlayerUpdateTask(AddPlayerFragment instance, PlayerUpdateTask playerUpdateTask) {
    instance.playerUpdateTask = playerUpdateTask;
  }
}
