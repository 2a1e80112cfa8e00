/*
 * Looks up or creates an ad position id for a product, app and resource position name, and pages
 * through ad position configs. A lookup miss builds a new id from the media app key and the next
 * entrance number, then writes an AppEntrance row and a matching AppAdPositionConfig row so the
 * next call finds the mapping.
 */
package com.zennerix.app.service;

import com.zennerix.app.dal.mapper.ext.AppAdPositionConfigMapperExt;
import com.zennerix.app.dal.mapper.ext.AppEntranceFacadeMapperExt;
import com.zennerix.app.dal.mapper.ext.ProviderAppMapperExt;
import com.zennerix.app.dal.model.AppAdPositionConfig;
import com.zennerix.app.dal.model.AppEntrance;
import com.zennerix.app.model.dto.QueryAppAdPositionConfigDto;
import com.zennerix.app.model.vo.AppAdPositionConfigVo;
import com.zennerix.util.dto.ValidateException;
import com.zennerix.util.enums.YesOrNo;
import com.github.pagehelper.PageInfo;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppAdPositionConfigService {
	
    @Autowired
    private AppAdPositionConfigMapperExt appAdPositionConfigMapperExt;
    
    @Autowired
    private AppEntranceFacadeMapperExt appEntranceFacadeMapperExt;
    
	@Autowired
	private ProviderAppMapperExt providerAppMapperExt;
    
    
    
	/**
	 * The mapper's list is wrapped in a PageInfo as returned, with no page bounds set in this
	 * method.
	 */
	public PageInfo<AppAdPositionConfigVo> getPageList(QueryAppAdPositionConfigDto queryAppAdPositionConfigDto)
			throws ValidateException, Exception {
		
		return new PageInfo<AppAdPositionConfigVo>(appAdPositionConfigMapperExt.getList(queryAppAdPositionConfigDto));
	}


	/**
	 * 根据产品id和资源位名称获取资源位id，
	 *  如果没有，存入表中并且持久化到数据表中
	 * @param productId
	 * @param appId
	 * @param bxmMediaAppKey
	 * @param resPositionName
	 * @return
	 * @throws ValidateException
	 * @throws Exception
	 */
	public String getAdPositionIdByParams(Integer productId, Integer appId, String bxmMediaAppKey ,String resPositionName) throws ValidateException, Exception {
		
		// appAdPosition为空查询最大数+1，并且持久化到数据表中，(appentrance表)
		String appAdPosition = appAdPositionConfigMapperExt.getByParams(productId, appId, resPositionName);
		// Only a miss creates rows; a hit returns the stored id and writes nothing.
		if (appAdPosition == null) {
			// The returned number feeds the next entrance id: 5 gives 6, and null gives 2.
			Integer appEntranceId = appAdPositionConfigMapperExt.findAppEntraceIdByAppKey(bxmMediaAppKey);
			// 如果app下没有广告位从2开始
			appEntranceId = appEntranceId == null ? 2 : appEntranceId + 1;
			// For app key "k" and entrance 6 the id is "k-6", which is stored on both rows and
			// returned.
			String adPositionId = bxmMediaAppKey + "-" + appEntranceId;
			AppEntrance appEntrance = new AppEntrance();
			// The entrance id column takes text, so the number is concatenated with "" to turn it
			// into a string.
			appEntrance.setAppEntranceId(appEntranceId + "");
			appEntrance.setDockingMethod(0);
			appEntrance.setAppEntranceName(resPositionName);
			appEntrance.setState(1);
			appEntrance.setAppKey(bxmMediaAppKey);
			appEntrance.setCreated(new Date());
			appEntrance.setPositionId(adPositionId);
			appEntrance.setProductId(4);
			appEntrance.setIsDeleted(YesOrNo.NO.getValue());
			// The entrance row is written before the config row, and both carry the same
			// adPositionId.
			appEntranceFacadeMapperExt.insertSelective(appEntrance);
			
			AppAdPositionConfig appAdPositionConfig = new AppAdPositionConfig();
			appAdPositionConfig.setAppId(appId);
			appAdPositionConfig.setProductId(productId);
			appAdPositionConfig.setResPositionName(resPositionName);
			appAdPositionConfig.setAdPositionId(adPositionId);
			// Saving the config row makes the lookup above hit on later calls with the same
			// product, app and name.
			appAdPositionConfigMapperExt.insertSelective(appAdPositionConfig);
			return adPositionId;

		}
		return appAdPosition;
	}
}
