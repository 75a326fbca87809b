/*
 * Binds a list of Category objects to rows that show each category's name. A tap on a row starts
 * FrameListActivity with FROM set to 2 and the tapped Category as the "category" extra. The nested
 * ViewHolder holds the row's name view, and its static inflate builds a row from item_row.
 * PostListAdapter, SubCategoryListAdpater and the PostCategoryAdapter subclass all reuse this
 * holder, so a change to it or to the layout changes every one of those lists.
 */
package renriria.photoframe.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renriria.photoframe.R;
import renriria.photoframe.activity.FrameListActivity;
import renriria.photoframe.model.Category;

import java.util.ArrayList;

/**
 * One row a category; a tap opens the category's posts. Mode 1 lists stories, mode 2 posts; both
 * show the same row.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Kept by reference and not copied, so later edits by the caller show only after the adapter
     * is notified.
     */
    private final ArrayList<Category> categories;
    private final Context context;

    public CategoryAdapter(ArrayList<Category> categories, Context context, int mode) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the listener can capture it. Each bind sets a new listener, which replaces the
        // one a recycled row carried, so a tap always opens the category the row now shows.
        final Category category = categories.get(position);
        holder.tvName.setText(category.getCategory_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FrameListActivity.class);
                intent.putExtra("FROM", 2);
                // Category is Serializable, so this uses the Serializable overload; the receiver
                // reads it back with getSerializableExtra, as MainActivityTest does.
                intent.putExtra("category", category);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            // The tests cast each row itself to TextView, so item_row's root is expected to be
            // this view.
            tvName = itemView.findViewById(R.id.tvName);
        }

        /** A row of item_row, the layout that every list here shows. */
        static ViewHolder inflate(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row itself; passing parent
            // still lets the row's layout params resolve.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
        }
    }
}
