/*
 * Opens the APK as a verifying JarFile and picks the first entry that is neither a directory nor
 * under META-INF. It reads that entry through, then wraps the encoded form of each of its
 * certificates in a Signature and returns them in a SignatureMatcher. Every failure comes out as a
 * SignatureLoadException, including an unsigned entry or an APK with no such entry.
 */
package com.bytedance.pangle.signature;

import android.content.pm.Signature;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Reads the v1 (JAR) signature: the certificates that sign the APK's first entry outside META-INF.
 */
public final class SignatureLoaderLegacy {
    public static SignatureMatcher load(String apkPath) throws SignatureLoadException {
        // Passing true turns on verification, which is what gives entries their certificates once
        // they are read.
        try (JarFile jar = new JarFile(apkPath, true)) {
            byte[] buffer = new byte[8192];
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                try (InputStream in = jar.getInputStream(entry)) {
                    while (in.read(buffer) != -1) {
                        // certificates are known once the entry has been read through
                    }
                }
                // Only this first eligible entry is checked, because the return below leaves the
                // loop.
                Certificate[] certificates = entry.getCertificates();
                if (certificates == null || certificates.length == 0) {
                    throw new IOException("Unsigned entry " + entry.getName());
                }
                Signature[] signatures = new Signature[certificates.length];
                for (int i = 0; i < certificates.length; i++) {
                    signatures[i] = new Signature(certificates[i].getEncoded());
                }
                return new SignatureMatcher(signatures);
            }
            throw new IOException("No signed entry in " + apkPath);
        } catch (Exception e) {
            throw new SignatureLoadException("Cannot read JAR signature of " + apkPath, e);
        }
    }
}
