/*
 * Feeds a ListView from an ArrayList of Item. getCount and getItem read that list, and getItemId
 * reports the position itself. getView fills one row layout with the item's title and, where the
 * layout has an image view, with the item's drawable. The constructor keeps the list it is given
 * rather than copying it, so changes to that list show on the next getView.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import nobel.nimbukenuskhe.Item;
import nobel.nimbukenuskhe.R;

import java.util.ArrayList;

/**
 * One row a category: its title, and its image, the drawable named by Item.getImg.
 */
public class IndexAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<Item> items;
    int rowLayout;

    public IndexAdapter(Activity activity, ArrayList<Item> items) {
        this(activity, items, R.layout.index_row);
    }

    /**
     * This constructor is package-private so that a subclass such as SubIndexAdapter can pass its
     * own row layout; the public constructor always uses index_row.
     */
    IndexAdapter(Activity activity, ArrayList<Item> items, int rowLayout) {
        this.activity = activity;
        this.items = items;
        this.rowLayout = rowLayout;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so the id a list passes to its click listener is the row number,
        // which BrowseTest's performItemClick(null, row, row) relies on.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only its title and image are set again; this works
        // because every row of one adapter inflates the same layout.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(rowLayout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.row_title)).setText(items.get(position).getTitle());
        // Only the category row has an image.
        ImageView imageView = (ImageView) convertView.findViewById(R.id.row_img);
        if (imageView != null) {
            // getIdentifier looks the name up among this package's drawables and gives 0 when no
            // drawable has that name.
            imageView.setImageResource(activity.getResources()
                    .getIdentifier(items.get(position).getImg(), "drawable", activity.getPackageName()));
        }
        return convertView;
    }
}
