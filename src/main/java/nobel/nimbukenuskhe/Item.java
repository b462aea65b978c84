/*
 * Plain holder filled by DatabaseHelper for both category rows (title, catId, img) and method rows
 * (title, fav, id, text). Each query fills only the fields it selects, and the rest keep Java
 * defaults. fav is an int flag, 1 or 0, as stored in the database.
 */
package nobel.nimbukenuskhe;

public class Item {

    String title;
    String text;
    int fav;
    int id;
    int catId;
    String img;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getFav() {
        return this.fav;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCatId() {
        return this.catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Appends "nus" to text; null text throws NullPointerException.
     */
    public static String suffixNus(String text) {
        return text.concat("nus");
    }

}
