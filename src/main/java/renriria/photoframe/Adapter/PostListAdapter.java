/*
 * Shows each post's name in the shared item_row row, using CategoryAdapter's holder; no tap
 * handler is set on these rows.
 */
package renriria.photoframe.Adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import renriria.photoframe.model.Post;

import java.util.List;

/**
 * One row a post, showing its name.
 */
public class PostListAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Held by reference, so the list's size and order at bind time decide what shows.
     */
    private final List<Post> posts;

    public PostListAdapter(List<Post> posts, Context context) {
        this.posts = posts;
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CategoryAdapter.ViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.ViewHolder holder, int position) {
        // Reads only the name; position always lies within 0 to getItemCount() minus 1.
        holder.tvName.setText(posts.get(position).getPost_name());
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }
}
