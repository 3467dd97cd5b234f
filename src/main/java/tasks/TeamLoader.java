package tasks;

/**
 * A dependency of BoardObjectPresenter, which calls nothing on it.
 */
public class TeamLoader {
}
