package com.torrifen;

import com.torrifen.core.annotion.datasource.TargetDataSource;
import com.torrifen.core.util.JpaUtils;

import org.springframework.stereotype.Component;

/**
 * The README's @TargetDataSource example: the same query on the default and on the "second" data source.
 */
@Component
public class SecondDatabase {

	public Object defaultName() {
		return JpaUtils.findBySql("select database() from dual", null, null).get(0);
	}

	/**
	 * Only this call runs on the "second" source; the identical query in defaultName uses the
	 * default one.
	 */
	@TargetDataSource("second")
	public Object secondName() {
		return JpaUtils.findBySql("select database() from dual", null, null).get(0);
	}
}
