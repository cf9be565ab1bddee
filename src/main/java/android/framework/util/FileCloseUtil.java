/*
 * The IOException from close is printed and not thrown, so these calls can sit in a finally block
 * without raising a new error.
 */
package android.framework.util;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 关闭文件流，流为null时不做处理
 */
public class FileCloseUtil {
	public static void closeFileInputStream(FileInputStream in) {
		close(in);
	}

	public static void closeFileOutputStream(FileOutputStream out) {
		close(out);
	}

	private static void close(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
