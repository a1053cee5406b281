// Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): the service config; uploads go to the API server stand-in instead of the region, written from the app's callers.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {

    private CosXmlServiceConfig() {
    }

    public static class Builder {
        public Builder setRegion(String region) {
            return this;
        }

        public Builder isHttps(boolean isHttps) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
