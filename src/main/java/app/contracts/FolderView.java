/*
 * Screen contract driven by FolderPresenter: opening boards, listing or adding folders, marking
 * selections, and showing empty states or messages.
 */
package app.contracts;

import com.ralsarex.coachboardbasket.data.models.Board;
import com.ralsarex.coachboardbasket.data.models.Folder;

import java.util.List;

public interface FolderView {
    void selectFolder(Folder folder, boolean selected);
    void showBoards(List boards);
    void addFolder(Folder folder);
    void showEmptyState();
    void showFolders();
    void openBoard(Board board, List entries);
    void showMessage(String text);

}
