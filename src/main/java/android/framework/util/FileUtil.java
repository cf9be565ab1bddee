/*
 * writeFileBytes creates missing parent directories and then replaces any existing file with the
 * bytes. An IOException is printed and swallowed, so the caller cannot tell whether the write
 * happened.
 */
package android.framework.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtil {
	public static boolean exists(String fileName) {
		return new File(fileName).exists();
	}

	/**
	 * 写入文件，目录不存在时创建
	 */
	public static void writeFileBytes(String fileName, byte[] bytes) {
		File file = new File(fileName);
		file.getParentFile().mkdirs();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			out.write(bytes);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			FileCloseUtil.closeFileOutputStream(out);
		}
	}
}
