/*
 * Logs manifest metadata through a commons-logging Log, either from the jar manifest near a class
 * or from the Package metadata of a named package. The first constructor sets the class used by
 * byManifestFile, and the second sets the name used by byPackageName. The static dumpManifest does
 * the same manifest walk at info level without an instance. All manifest lookups go through
 * openManifest.
 */
package ca.gc.ccra.rccr.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.apache.commons.logging.Log;

public class PackageVersioning {

	Log logger = null;
	Class classInstance = null;
	String packageName = null;
	 
	public PackageVersioning(Log log, Class c) {
		this.logger = log;
		this.classInstance = c;
	}
	
	public PackageVersioning(Log log, String pName) {
		this.logger = log;
		this.packageName = pName;
	}
	
	public void byManifestFile() {
		InputStream inputStream = null;
		inputStream = openManifest(this.classInstance);
		logger.debug("==========Start Manifest=============================");	
		
		try {
			
			// A missing manifest is only logged at debug level, and the end marker is still
			// written below.
			if (inputStream == null) {
				logger.debug("ERROR:  no manifest file is defined in the jar");
			} else {
	        Manifest manifest;
			manifest = new Manifest(inputStream);
			Attributes attrs = manifest.getMainAttributes();
	        // Only the main section's attributes are listed. Per-entry sections of the manifest
	        // are not read.
	        Iterator it = attrs.keySet().iterator();
	        while(it.hasNext()) {
	        	Attributes.Name attrName = (Attributes.Name)it.next();
	        	String attrValue = attrs.getValue(attrName);
	        	logger.debug(attrName + ":  " + attrValue);
	        }
			}

		} catch (IOException e) {
			logger.debug("ERROR: could not read manifest file specified");
		} 
		logger.debug("==========End of Manifest=============================");				
	}
	
	public void byPackageName() {
		logger.debug("==========Start Manifest=============================");
		try {
			if (packageName == null) {
				logger.debug("ERROR: no package name is defined");
			}
			// A null or unknown name makes the lookup yield no package, so the getName call below
			// throws. The catch then logs the failure, which is why the null check above does not
			// return.
			Package pkg = Package.getPackage(packageName);

			logger.debug("Package name:  " + pkg.getName());
			logger.debug("ImplementationTitle:  " + pkg.getImplementationTitle());
			logger.debug("ImplementationVendor:  " + pkg.getImplementationVendor());
			logger.debug("ImplementationVersion:  " + pkg.getImplementationVersion());
		}
		catch (Exception e) {
			logger.debug("ERROR: can not read manifest file in package");		
		}
		logger.debug("==========End of Manifest=============================");		


	}

    /**
     * This method dumps the manifest file located in the jar file if 
     * it exists.
     * 
     * @param clz
     * @param log
     */
    public static void dumpManifest(Class clz, Log log) {
	    InputStream inputStream = null;
	    inputStream = openManifest(clz);
	    if (inputStream == null) {
		log.warn("No manifest file found");
		return;
	    }
	    try {
	        log.info("==========Start Manifest=============================");
		Manifest manifest = new Manifest(inputStream);
		Attributes attrs = manifest.getMainAttributes();
		Iterator it = attrs.keySet().iterator();
		while(it.hasNext()) {
		    Attributes.Name attrName = (Attributes.Name)it.next();
		    String attrValue = attrs.getValue(attrName);
		    log.info(attrName + ":  " + attrValue);
		}
		log.info("==========End of Manifest=============================");
	    } catch (IOException e) {
		log.warn("Problem reading manifest file");
	    }
    }

    /**
     * Opens the manifest of the jar that holds the class, or the first manifest of its class loader
     * when the class is not in a jar.
     */
    private static InputStream openManifest(Class clz) {
	    // The class's own bytecode resource shows where it was loaded from, for example a.b.C maps
	    // to "/a/b/C.class".
	    URL classUrl = clz.getResource("/" + clz.getName().replace('.', '/') + ".class");
	    String classPath = (classUrl == null) ? "" : classUrl.toString();
	    if (classPath.startsWith("jar:") && classPath.indexOf("!/") >= 0) {
		try {
		    // For "jar:file:/x.jar!/a/b/C.class", cutting after the last "!/" gives
		    // "jar:file:/x.jar!/", and the manifest path is appended to that.
		    return new URL(classPath.substring(0, classPath.lastIndexOf("!/") + 2) + "META-INF/MANIFEST.MF").openStream();
		} catch (IOException e) {
		    return null;
		}
	    }
	    // Outside a jar, this returns the first manifest the loader finds, which may come from
	    // another entry on the classpath.
	    return clz.getClassLoader().getResourceAsStream("META-INF/MANIFEST.MF");
    }
	
}
