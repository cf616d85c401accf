package all.voottv.channels.model;

/**
 * A programme of a category listing: the same keys as a now/next row.
 */
public class CategoryListModel extends NowNextModel {
}
