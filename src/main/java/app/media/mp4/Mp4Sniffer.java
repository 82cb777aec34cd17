/*
 * Decides whether the input looks like a supported MP4 by peeking at its leading boxes, and only
 * ever calls peek methods on the input. It walks box headers within a window of up to 4096 bytes.
 * The window grows to cover moov so that moov's children are scanned. Finding moof or mvex stops
 * the scan and marks the input as fragmented, and any ftyp brands are checked against the known
 * list. The result requires a compatible brand and requires that the fragmentation found matches
 * isFragmented.
 */
package app.media.mp4;

import java.io.IOException;

import media.extractor.ExtractorInput;
import media.ParsableByteArray;

public final class Mp4Sniffer {

    private static final int SEARCH_LENGTH = 4096;
    private static final int typeFtyp = 1718909296;
    private static final int typeMoov = 1836019574;
    private static final int typeMoof = 1836019558;
    private static final int typeMvex = 1836475768;

    /**
     * 已知兼容品牌代码
     */
    public static final int[] KNOWN_BRANDS = {
            1769172845,
            1769172786,
            1769172787,
            1769172788,
            1769172789,
            1769172790,
            1769172793,
            1635148593,
            1752589105,
            1751479857,
            1635135537,
            1836069937,
            1836069938,
            862401121,
            862401122,
            862417462,
            862417718,
            862414134,
            862414646,
            1295275552,
            1295270176,
            1714714144,
            1801741417,
            1295275600,
            1903435808,
            1297305174,
            1684175153,
            1769172332,
            1885955686,
    };

    public static boolean sniff(ExtractorInput input,
            boolean isFragmented, boolean brandsSupported) throws IOException {
        long inputLength = input.getLength();
        // A length of -1 means unknown; a known length of 1000 gives a window of 1000, while an
        // unknown length gives 4096.
        int bytesToSearch = (int) (
                inputLength != -1L &&
                inputLength <= SEARCH_LENGTH ? inputLength : SEARCH_LENGTH);

        ParsableByteArray scratch = new ParsableByteArray(64);
        boolean foundFragment = false;
        boolean foundDesiredBrand = false;
        int bytesSearched = 0;
        while(bytesSearched < bytesToSearch) {
            // 读取盒子头
            int headerSize = 8;
            scratch.reset(headerSize);
            // A false return here ends the scan and keeps whatever has been found so far.
            if(!input.peekFully(scratch.data, 0, headerSize, true)) break;
            long atomSize = scratch.readUnsignedInt(); // 读取32位盒子大小
            int atomType = scratch.readInt(); // 读取32位盒子类型fourcc
            if(atomSize == 1) {
                // 64位扩展大小
                headerSize += 8;
                // The extended size sits in bytes 8 to 15 of scratch, right after the normal
                // header, which is why the read position is moved to 8.
                input.peekExactly(scratch.data, 8, 8);
                scratch.setPosition(8);
                atomSize = scratch.readUnsignedLong();
            }
            else if(atomSize == 0) {
                // 大小为0表示盒子延伸到输入末尾
                long endPosition = input.getLength();
                if(endPosition != -1L) {
                    // The peek position is already past the header, so adding headerSize back
                    // gives the size from the box start; if the length is unknown, the size stays
                    // 0 and the check below rejects the input.
                    atomSize = endPosition - input.getPeekPosition() + headerSize;
                }
            }
            // 程序终止：盒子大小小于头大小
            if(atomSize < headerSize) return false;
            bytesSearched += headerSize;

            if(atomType == typeMoov) {
                // 将 moov 的内容纳入搜索范围
                bytesToSearch += (int) atomSize;
                if(inputLength != -1L && bytesToSearch > inputLength) {
                    bytesToSearch = (int) inputLength;
                }
                continue;
            }
            if(atomType == typeMoof || atomType == typeMvex) {
                // 找到分片信息
                foundFragment = true;
                break;
            }

            // Scanning stops when a box ends at or beyond the window: with 8 bytes searched, a
            // 5000-byte box with an 8-byte header ends at 5000, which is at least 4096.
            if(bytesSearched + atomSize - headerSize >= bytesToSearch) {
                // 盒子超出搜索范围
                break;
            }
            int bytesToSkip = (int) (atomSize - headerSize);
            bytesSearched += bytesToSkip;
            if (atomType == typeFtyp) {
                // 程序终止：ftyp 内容不足
                if(bytesToSkip < 8) return false;
                scratch.reset(bytesToSkip);
                // peekExactly already moves the peek position past the ftyp payload, so this
                // branch needs no advancePeekPosition.
                input.peekExactly(scratch.data, 0, bytesToSkip);
                // The payload is read as 32-bit words: word 0 is the major brand, word 1 is
                // skipped, and the remaining words are compatible brands; the loop stops at the
                // first compatible brand.
                int brandsCount = bytesToSkip / 4;
                for(int i = 0; i < brandsCount; i++) {
                    if(i == 1) {
                        // 第二个字段不是品牌，跳过
                        scratch.skipBytes(4);
                    }
                    else {
                        int brand = scratch.readInt(); // 读取32位品牌代码
                        // 前三字节为 "3gp" 的品牌始终兼容，"heic" 需 brandsSupported
                        boolean compatible = brand >>> 8 == 3368816
                                || (brand == 1751476579 && brandsSupported);
                        if (!compatible) {
                            for (int knownBrand : KNOWN_BRANDS) {
                                if (knownBrand == brand) {
                                    compatible = true;
                                    break;
                                }
                            }
                        }
                        if (compatible) {
                            foundDesiredBrand = true;
                            break;
                        }
                    }
                }
                // 程序终止：盒子为ftyp，但不兼容任何品牌
                if (!foundDesiredBrand) return false;
            }
            else if(bytesToSkip != 0) {
                input.advancePeekPosition(bytesToSkip);
            }
        } // while-end
        return foundDesiredBrand && isFragmented == foundFragment;
    }
}
