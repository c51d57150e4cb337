// Stand-in for the LINE SDK's API client (com.linecorp.linesdk, not served): LINE's web API is not rebuilt here,
// so the client only carries its channel id.
package com.linecorp.linesdk.api;

public interface LineApiClient {
    String getChannelId();
}
