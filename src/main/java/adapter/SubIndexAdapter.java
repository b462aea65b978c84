/*
 * Lists remedies through IndexAdapter's logic with sub_index_row as the row. It also offers
 * isReady, a static check that compares a name built by chaining six static helpers with the
 * package that PlashScreen records.
 */
package adapter;

import android.app.Activity;

import app.util.FontUtils;
import app.util.PrefUtils;
import nobel.nimbukenuskhe.AboutScreen;
import nobel.nimbukenuskhe.IndexScreen;
import nobel.nimbukenuskhe.Item;
import nobel.nimbukenuskhe.PlashScreen;
import nobel.nimbukenuskhe.R;
import nobel.nimbukenuskhe.SubIndexScreen;

import java.util.ArrayList;

/**
 * One row a remedy: its title.
 */
public class SubIndexAdapter extends IndexAdapter {

    public SubIndexAdapter(Activity activity, ArrayList<Item> items) {
        super(activity, items, R.layout.sub_index_row);
    }

    /**
     * The app's package check: true only when the package PlashScreen recorded is the name that
     * the suffix helpers build. DatabaseHelper.openDatabase opens nothing without it.
     */
    public static boolean isReady() {
        // The helpers run innermost first: PrefUtils.getPrefix, then SubIndexScreen.suffixEln,
        // IndexScreen.suffixImb, FontUtils.addUkeSuffix, Item.suffixNus and finally
        // AboutScreen.addKheSuffix, each taking the previous result.
        String name = AboutScreen.addKheSuffix(Item.suffixNus(FontUtils.addUkeSuffix(
                IndexScreen.suffixImb(SubIndexScreen.suffixEln(PrefUtils.getPrefix())))));
        // name is the receiver here, so as long as it is not null, a null package from
        // getAppPackage gives false rather than an exception.
        return name.equals(PlashScreen.getAppPackage());
    }
}
