// Unpacks AARs onto the classpath and runs aapt (R.java + resources.ap_), as the Android plugin would.
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
File basedir      = project.basedir
File targetDir    = new File(project.build.directory)
File aarRoot      = new File(targetDir, 'aar')
File androidDir   = new File(targetDir, 'android')
File rawGen       = new File(androidDir, 'r-src')
File genApp       = new File(targetDir, 'generated-sources/aapt-app')
File genLibs      = new File(targetDir, 'generated-sources/aapt-libs')
File manifest     = new File(basedir, 'src/main/AndroidManifest.xml')
File appRes       = new File(basedir, 'src/main/res')
File appAssets    = new File(basedir, 'src/main/assets')
File apk          = new File(androidDir, 'resources.ap_')
String framework  = project.properties['android.framework.res']
String aaptExe    = project.properties['android.aapt'] ?: 'aapt'
[aarRoot, androidDir].each { it.mkdirs() }
if (!new File(framework).isFile())
    throw new IllegalStateException(framework + ' missing: apt-get install -y aapt android-framework-res')
def unzip = { File zip, File dest ->
    String destPath = dest.canonicalPath + File.separator
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            if (e.directory) return
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(destPath)) throw new IllegalStateException('zip slip: ' + e.name)
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { Files.copy(it, out.toPath(), StandardCopyOption.REPLACE_EXISTING) }
        }
    }
}
def sanitizeRes = { File resDir ->
    if (!resDir.isDirectory()) return
    resDir.eachFileRecurse { File f ->
        if (!f.name.endsWith('.xml')) return
        String t = f.getText('UTF-8'), n = t
        if (f.parentFile.name.startsWith('values')) {
            n = n.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            n = n.replaceAll(/<attr\b[^>]*>/) { String tag ->
                tag.contains('name="android:') ? tag.replaceAll(/\s+format="[^"]*"/, '') : tag
            }
        } else {
            n = n.replace('"@id/', '"@+id/')
        }
        if (n != t) f.setText(n, 'UTF-8')
    }
}
def aars = project.artifacts.findAll { it.type == 'aar' }.sort { it.groupId + ':' + it.artifactId }
if (aars.isEmpty()) throw new IllegalStateException('no aar dependencies resolved')
List libs = []
def classpathHandler = new DefaultArtifactHandler('aar')
classpathHandler.setAddedToClasspath(true)
classpathHandler.setLanguage('java')
List extraArtifacts = []
aars.each { a ->
    String key = a.groupId + '.' + a.artifactId
    File dir = new File(aarRoot, key)
    File aarFile = a.file
    File unpackStamp = new File(dir, '.unpacked-from')
    if (!unpackStamp.exists() || unpackStamp.text != aarFile.path) {
        dir.deleteDir(); dir.mkdirs()
        unzip(aarFile, dir)
        sanitizeRes(new File(dir, 'res'))
        unpackStamp.text = aarFile.path
    }
    File classesJar = new File(dir, 'classes.jar')
    if (!classesJar.isFile()) throw new IllegalStateException('no classes.jar in ' + a)
    a.setFile(classesJar)
    a.setArtifactHandler(classpathHandler)
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { File j ->
        def extraArtifact = new DefaultArtifact(a.groupId, a.artifactId + '__libs__' + j.name.replace('.jar', ''),
                a.version, a.scope, 'jar', null, classpathHandler)
        extraArtifact.setFile(j)
        extraArtifact.setResolved(true)
        extraArtifacts << extraArtifact
    }
    String pkg = new groovy.xml.XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
    File rtxt = new File(dir, 'R.txt')
    libs << [aar: aarFile, dir: dir, pkg: pkg, res: new File(dir, 'res'), needsR: rtxt.isFile() && rtxt.length() > 0]
}
if (extraArtifacts) {
    Set all = new LinkedHashSet(project.artifacts)
    all.addAll(extraArtifacts)
    project.setResolvedArtifacts(all)
}
String appPkg = new groovy.xml.XmlSlurper().parse(manifest).@package.text()
List<File> inputs = [manifest, new File(framework)]
[appRes, appAssets].findAll { it.isDirectory() }.each { d -> d.eachFileRecurse { if (it.isFile()) inputs << it } }
libs.each { inputs << it.aar }
String fingerprint = inputs.collect { it.path + '|' + it.lastModified() + '|' + it.length() }.sort().join('\n')
File fingerprintFile = new File(androidDir, 'aapt-inputs.txt')
if (!apk.isFile() || !fingerprintFile.isFile() || fingerprintFile.text != fingerprint
        || !new File(genApp, appPkg.replace('.', '/') + '/R.java').isFile()) {
    rawGen.deleteDir(); rawGen.mkdirs(); genApp.deleteDir(); genLibs.deleteDir()
    List<String> cmd = [aaptExe, 'package', '-f', '-m', '--auto-add-overlay',
                        '-M', manifest.path, '-I', framework, '-S', appRes.path]
    libs.findAll { it.res.isDirectory() && it.res.list().length > 0 }.each { cmd += ['-S', it.res.path] }
    if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
    List<String> extra = libs.findAll { it.needsR && it.pkg != appPkg }.collect { it.pkg }.unique()
    if (extra) cmd += ['--extra-packages', extra.join(':')]
    cmd += ['-J', rawGen.path, '-F', apk.path]
    log.info('aapt: ' + cmd.size() + ' args, ' + libs.count { it.res.isDirectory() } + ' library res dirs, R for ' + (extra.size() + 1) + ' packages')
    new File(androidDir, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
    Process p
    try {
        p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    } catch (IOException e) {
        throw new IllegalStateException('cannot run ' + aaptExe + ': apt-get install -y aapt android-framework-res', e)
    }
    String out = p.inputStream.getText('UTF-8')
    int rc = p.waitFor()
    if (out.trim()) log.info(out.trim())
    if (rc != 0) throw new IllegalStateException('aapt failed with exit code ' + rc + ':\n' + String.join(' ', cmd) + '\n' + out)
    String appRel = appPkg.replace('.', '/') + '/R.java'
    rawGen.eachFileRecurse { File f ->
        if (f.isDirectory()) return
        String rel = rawGen.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
        File dest = new File(rel == appRel ? genApp : genLibs, rel)
        dest.parentFile.mkdirs()
        String src = f.getText('UTF-8').replaceAll(/(?s)\/\*\*.*?\*\//, '').replaceAll(/\n\s*\n/, '\n')
        dest.setText(src, 'UTF-8')
        f.delete()
    }
    fingerprintFile.text = fingerprint
} else {
    log.info('aapt: resources up to date')
}
genLibs.mkdirs()
project.addCompileSourceRoot(genApp.path)
project.addCompileSourceRoot(genLibs.path)
