// Stand-in for InMobi's InMobiAdRequestStatus: the outcome of a failed ad request.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return "No ad is available: there is no ad service here.";
    }

    public enum StatusCode {
        NO_FILL
    }
}
