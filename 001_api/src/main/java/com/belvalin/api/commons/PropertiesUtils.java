/*
 * Loads a properties resource from the classpath, falling back to a second resource when the first
 * cannot be read. The result is never null: if both loads fail, an empty Properties is returned
 * and the failure appears only in the log.
 */
package com.belvalin.api.commons;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 加载property文件并返回Properties对象的工具类
 *
 * @see Properties
 */
public class PropertiesUtils {

	private static final Logger logger = LoggerFactory.getLogger(PropertiesUtils.class);

	/**
	 * 读property文件
	 *
	 * @param filepath
	 * @param defaultFilepath 若filepath读取失败则默认读取的文件路径
	 * @return Properties
	 */
    public static Properties readProperties(String filepath, String defaultFilepath) {
        // Created before either load, so entries read from the default file land in the same
        // object that is returned.
        Properties properties = new Properties();
        InputStream in = null;
        try {
            logger.debug(String.format("reading property file :[ %s ]", filepath));
            in = PropertiesUtils.class.getClassLoader().getResourceAsStream(filepath);
            // A missing resource gives a null stream, and loading null throws, so a missing file
            // lands in the fallback branch.
            properties.load(in);
            logger.debug(String.format("read complete :[ %s ]", properties.toString()));
        } catch (Exception e) {//NOSONAR
			logger.debug("read property file failed!");
            // A null or empty fallback path skips the second attempt and returns whatever the
            // first load left.
            if (defaultFilepath != null && defaultFilepath.length() > 0) { // 是否有默认配置文件
                try {
                    logger.debug(String.format("reading default property file :[ %s ]", defaultFilepath));
                    if (in != null) {
                        in.close();
                    }
                    in = PropertiesUtils.class.getClassLoader().getResourceAsStream(defaultFilepath);
                    properties.load(in);
                    logger.debug(String.format("read default property file complete :[ %s ]", properties.toString()));
                } catch (Exception e1) {//NOSONAR
                    logger.error("read default property file failed !",e1);
                }
            }
			logger.debug("no default property file!");
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {//NOSONAR
                logger.error("close inputstream when read property file failed !",e);
            }
        } 
        return properties;
    }
}
