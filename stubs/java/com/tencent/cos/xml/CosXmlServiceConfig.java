// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml.CosXmlServiceConfig), which the package
// registry does not serve.
package com.tencent.cos.xml;

/** The region and protocol a service talks to. The stand-in keeps them for the result's accessUrl only. */
public class CosXmlServiceConfig {

    private final String region;
    private final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.https = builder.https;
    }

    public String getRegion() {
        return region;
    }

    public boolean isHttps() {
        return https;
    }

    public static class Builder {

        private String region;
        private boolean https = true;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean isHttps) {
            this.https = isHttps;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
