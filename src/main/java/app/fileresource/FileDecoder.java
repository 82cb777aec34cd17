/*
 * Accepts every source in a. In b it casts the source to File and wraps it in a FileResource,
 * ignoring width, height and options.
 */
package app.fileresource;

import java.io.File;
import java.io.IOException;

import r3.h_2;
import r3.j_2;

import u3.v_2;

public class FileDecoder implements j_2<Object, Object> {

    @Override
    public boolean a(Object source, h_2 options) throws IOException {
        File inputFile = (File) source;
        return true;
    }

    @Override
    public v_2<Object> b(Object source, int width, int height, h_2 options) throws IOException {
        File inputFile = (File) source;
        return new FileResource(inputFile);
    }
}
