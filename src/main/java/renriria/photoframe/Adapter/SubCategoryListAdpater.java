/*
 * Lists sub categories by name in the shared item_row row. Unlike CategoryAdapter, a tap starts no
 * activity itself. It calls back into the FrameListActivity that owns the list, passing the sub
 * category's parent category id and its own id. In the tests that activity then loads those posts
 * and shows them in a panel.
 */
package renriria.photoframe.Adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import renriria.photoframe.activity.FrameListActivity;
import renriria.photoframe.model.SubCategory;

import java.util.List;

/**
 * One row a sub category; a tap asks the activity for the sub category's posts.
 */
public class SubCategoryListAdpater extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private final List<SubCategory> subCategories;
    /**
     * The concrete activity type ties this adapter to FrameListActivity; it cannot be hosted
     * anywhere else.
     */
    private final FrameListActivity activity;

    public SubCategoryListAdpater(List<SubCategory> subCategories, FrameListActivity activity) {
        this.subCategories = subCategories;
        this.activity = activity;
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CategoryAdapter.ViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.ViewHolder holder, int position) {
        // Final for capture by the listener. Rebinding a recycled row replaces its listener, so
        // the ids sent always match the row's text.
        final SubCategory subCategory = subCategories.get(position);
        holder.tvName.setText(subCategory.getSub_category_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parent category id goes first, then the sub category's own id, the same order
                // getSearchAll takes. Both are ints, so swapped arguments would still compile.
                activity.onSubCategoryItemClick(subCategory.getCategory_id(), subCategory.getSub_category_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }
}
