/**
 * Counters of the rays cast at structures and of their hits.
 */
class ISSVis {

	/**
	 * Static totals shared by every structure; tests compare values before and after a cast.
	 */
	static long closest_cast, closest_hits, any_cast, one_hits, multi_cast, multi_hits, all_cast, all_hits;

}
