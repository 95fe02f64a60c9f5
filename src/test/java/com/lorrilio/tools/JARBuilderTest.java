/*
 * Builds a small file tree, packs it with JARBuilder.createJAR under different include, exclude
 * and manifest arguments, and checks the JAR's sorted entry names, its manifest text and whether a
 * batch file appears beside it. tree and entries are the shared helpers, and JARMakerTest.write
 * creates each file with its own path as its content.
 */
package com.lorrilio.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;

/**
 * The include and exclude rules and the manifest of JARBuilder.createJAR.
 */
class JARBuilderTest {
	static final Logger QUIET = new LoggerAdapter();

	static File tree(String name) throws IOException {
		File dir = SwingDriver.dir(name);
		// The names mix extension case, nest files one level down and put docs beside docsmore, so
		// the tests can show case-sensitive extensions, names matched at any depth and folder
		// prefixes.
		for (String path : new String[] { "A.java", "B.JAVA", "C.class", "sub/Thumbs.db", "sub/x.txt",
				"sub/y.txt", "docs/readme.txt", "docsmore/z.txt", "lib/l.class" }) {
			JARMakerTest.write(new File(dir, path), path);
		}
		return dir;
	}

	static List<String> entries(File jar) throws IOException {
		List<String> names = new ArrayList<>();
		try (JarFile file = new JarFile(jar)) {
			for (ZipEntry e : Collections.list(file.entries())) {
				names.add(e.getName());
			}
		}
		// Sorted so the comparison does not depend on the order the entries were written.
		Collections.sort(names);
		return names;
	}

	@Test
	void excludedExtensionsFilesAndFolders() throws Exception {
		File in = tree("builder-exclude");
		File jar = new File(SwingDriver.dir("builder-exclude-out"), "t.jar");
		// Extensions match case-sensitively; a bare name matches at any depth, a path only
		// itself, and a name ending in "/" every path it starts, ignoring case.
		JARBuilder.createJAR(in, jar, new String[] { "." }, new String[] { ".java" },
				new String[] { "thumbs.db", "sub/x.txt", "DOCS/" }, new String[] { "" }, 9, true, QUIET);
		// No META-INF entry and no directory entries appear: a blank first manifest line gives no
		// manifest, and only files are listed.
		assertEquals(List.of("B.JAVA", "C.class", "docsmore/z.txt", "lib/l.class", "sub/y.txt"), entries(jar));
	}

	@Test
	void includedFoldersAndFilesAndTheSingleFileSkipsTheExclusions() throws Exception {
		File in = tree("builder-include");
		File jar = new File(SwingDriver.dir("builder-include-out"), "t.jar");
		// An explicitly named file is packed despite its excluded extension, a folder include
		// still drops sub/Thumbs.db by extension, and a missing name is skipped without failing
		// the build.
		JARBuilder.createJAR(in, jar, new String[] { "sub/", "A.java", "missing.txt" }, new String[] { ".java", ".db" },
				new String[0], new String[] { "" }, 0, false, QUIET);
		assertEquals(List.of("A.java", "sub/x.txt", "sub/y.txt"), entries(jar));
	}

	@Test
	void manifestGetsOneVersionAndTheBatchNeedsAMainClass() throws Exception {
		File in = tree("builder-manifest");
		File out = SwingDriver.dir("builder-manifest-out");
		File jar = new File(out, "app.jar");
		JARBuilder.createJAR(in, jar, new String[] { "C.class" }, new String[0], new String[0],
				new String[] { "Manifest-Version: 2.0", "Main-Class: C" }, 9, true, QUIET);
		try (JarFile file = new JarFile(jar)) {
			// The given Manifest-Version is kept once and not added again, lines end in CRLF and a
			// blank line closes the manifest; the Main-Class line also produces app.bat.
			assertEquals("Manifest-Version: 2.0\r\nMain-Class: C\r\n\r\n",
					new String(file.getInputStream(file.getEntry("META-INF/MANIFEST.MF")).readAllBytes()));
		}
		assertTrue(new File(out, "app.bat").isFile());

		File plain = new File(out, "plain.jar");
		JARBuilder.createJAR(in, plain, new String[] { "C.class" }, new String[0], new String[0],
				new String[] { "Sealed: true" }, 9, true, QUIET);
		try (JarFile file = new JarFile(plain)) {
			// Without a version line, a version of 1.0 is added, and no Main-Class means no batch
			// file.
			assertEquals("1.0", file.getManifest().getMainAttributes().getValue("Manifest-Version"));
		}
		assertFalse(new File(out, "plain.bat").exists());

		File none = new File(out, "none.jar");
		JARBuilder.createJAR(in, none, new String[] { "C.class" }, new String[0], new String[0],
				new String[] { "", "Main-Class: C" }, 9, true, QUIET);
		try (JarFile file = new JarFile(none)) {
			// An empty first line suppresses the manifest entirely even though a Main-Class line
			// follows, and then no batch file is written either.
			assertNull(file.getManifest());
		}
		assertFalse(new File(out, "none.bat").exists());
	}
}
