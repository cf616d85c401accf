package all.voottv.channels.model;

/**
 * A movie of the Firebase node "movies/<language>": the same keys as a now/next row.
 */
public class MovieModel extends NowNextModel {
}
