// Runs inside Maven (gmavenplus-plugin, phase generate-sources), with `project` and `log` bound.
// Lays the sources that compile into target/app-src: src/main/java and stubs/, less the
// reconstructed R$*.java files (aapt2 writes R; their ids stand in src/main/stable-ids.txt) and
// less each path listed in build/excluded-sources.txt (one path a line, relative to src/main/java,
// each with its reason after a '#'). Kotlin and javac both compile from target/app-src.
File base = project.basedir
File out = new File(project.build.directory, 'app-src')
def excluded = new File(base, 'build/excluded-sources.txt').readLines('UTF-8')
        .collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } as Set
out.deleteDir()
int copied = 0
[new File(base, 'src/main/java'), new File(base, 'stubs')].findAll { it.isDirectory() }.each { root ->
    root.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        String rel = root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
        if (f.name.startsWith('R$') || rel in excluded) return
        File dest = new File(out, rel)
        dest.parentFile.mkdirs()
        dest.bytes = f.bytes
        copied++
    }
}
log.info("app-src: ${copied} files, ${excluded.size()} excluded")
