/*
 * Holds an ApiResponse paired with a W_2 value so that both travel as one object.
 */
package flows;

import api.ApiResponse;
import pm.W_2;

public final class ApiSessionPair {

	public final ApiResponse response;
	public final W_2 session;



    public ApiSessionPair(ApiResponse response, W_2 session) {
        this.response = response;
        this.session = session;
    }
	
}
