/*
 * Single-method callback that is handed a PhotoFilter when one is selected.
 */
package renriria.photoframe.filters;

import ja.burhanrashid52.photoeditor.PhotoFilter;

public interface FilterListener {
        void onFilterSelected(PhotoFilter photoFilter);
    }
