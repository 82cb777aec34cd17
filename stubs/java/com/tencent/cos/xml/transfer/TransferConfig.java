// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml.transfer.TransferConfig), which the package
// registry does not serve.
package com.tencent.cos.xml.transfer;

/** Transfer tuning. The stand-in copies whole files, so only the copy buffer size is kept. */
public class TransferConfig {

    public final int bufferSize;

    private TransferConfig(Builder builder) {
        this.bufferSize = builder.bufferSize;
    }

    public static class Builder {

        private int bufferSize = 64 * 1024;

        public Builder setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
