package renriria.photoframe.model;

/**
 * The search answers posts in the same shape as the post list.
 */
public class SearchDataRequestResponse extends PostRequestResponse {
}
