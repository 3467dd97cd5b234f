/*
 * Callback through which BoardObjectPresenter passes on a selected board object.
 */
package app.contracts;

import com.ralsarex.coachboardbasket.data.models.BoardObject;

public interface BoardObjectListener {
    void onObjectSelected(BoardObject object);
}
